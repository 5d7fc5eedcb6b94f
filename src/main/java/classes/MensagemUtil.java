/*
 * Looks up message texts by key in one bundle, loaded when the class is first used.
 */
package classes;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/** The program's message texts, from mensagens.properties. */
public final class MensagemUtil {
	private static final ResourceBundle mensagens = ResourceBundle.getBundle("mensagens");

	public static String getMensagem(String chave) {
		// Throws MissingResourceException for an unknown key.
		return mensagens.getString(chave);
	}

	/** The text with {0}, {1}... replaced by the arguments. */
	public static String getMensagem(String chave, String[] argumentos) {
		// MessageFormat treats single quotes as escapes, so an apostrophe in such a text must be
		// doubled.
		return MessageFormat.format(getMensagem(chave), (Object[]) argumentos);
	}
}
