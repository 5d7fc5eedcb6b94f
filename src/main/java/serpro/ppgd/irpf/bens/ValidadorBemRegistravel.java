/*
 * Applies the inherited mandatory-field check only when the bem is registrable; otherwise it
 * yields a result of severity 0 instead of null.
 */
package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.IdentificadorDeclaracao;
import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

public final class ValidadorBemRegistravel extends ValidadorObrigatorio {

	private Bem bem;

	public ValidadorBemRegistravel(byte severidade, IdentificadorDeclaracao identificacao, Bem bem) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// Non-registrable bens never reach the mandatory check.
		if(bem.isBemRegistravel())
			return super.validarImplementado();
		else
			return new RetornoValidacao((byte) 0);
	}
}
