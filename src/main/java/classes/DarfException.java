/*
 * An unchecked error whose message is looked up from the key when it is constructed; an unknown
 * key throws MissingResourceException instead.
 */
package classes;

/** A DARF that can't be made; its message is the text of the key. */
public class DarfException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DarfException(String chave) {
		super(MensagemUtil.getMensagem(chave));
	}
}
