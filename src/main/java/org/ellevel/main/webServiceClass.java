package org.ellevel.main;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts form fields to a web service and returns its answer.
 */
public class webServiceClass {

	/**
	 * temps[0] is the event id, temps[1] the service's address and each later element one field
	 * "name=value". Returns the answer's body, or "" when the service can't be reached or answers
	 * with an error status.
	 */
	public String getWebService(String[] temps)
	{
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 2; i < temps.length; i++)
			{
				String[] field = temps[i].split("=", 2);
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(field[0], "UTF-8")).append('=')
						.append(URLEncoder.encode(field.length > 1 ? field[1] : "", "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(temps[1]).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			// getInputStream throws an IOException when the service answers with an error status.
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; )
					body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		}
		catch (IOException e) {
			Log.e("BSFBWEBSERVICE", "web service failed: " + e);
			return "";
		}
	}
}
