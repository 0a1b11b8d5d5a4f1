package com.umeng.update;

/** Small replacement for Umeng's update: told which button of the update dialog was pressed. */
public interface UmengDialogButtonListener {
    void onClick(int status);
}
