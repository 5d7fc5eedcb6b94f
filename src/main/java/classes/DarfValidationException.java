/*
 * The subtype that setValorTotal throws for empty or over-long values.
 */
package classes;

/** A DARF value that the barcode can't encode. */
public class DarfValidationException extends DarfException {
	private static final long serialVersionUID = 1L;

	public DarfValidationException(String chave) {
		super(chave);
	}
}
