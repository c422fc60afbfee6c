/*
 * Looks up error texts by key in a properties resource on the class path.
 */
package galtavel.plains.pdf.exception;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ExceptionMessages {

	/**
	 * Reloads the resource on every call, and returns null when the key is absent or loading
	 * throws IOException.
	 */
	public String getMessage(String key) {

		String message = null;
		try {
			InputStream archivo = this.getClass().getClassLoader().getResourceAsStream("en_exception_messages.properties");

			Properties properties = new Properties();
			properties.load(archivo);
			archivo.close();

			message = properties.getProperty(key);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return message;
	}
}
