/*
 * Makes the field mandatory only in espólio or ajuste declarations for imóvel bens whose country
 * code is not 105; other cases yield a severity-0 result.
 */
package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.IdentificadorDeclaracao;
import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

public final class ValidadorImovelExterior extends ValidadorObrigatorio {
	private Bem bem;
	/**
	 * The declaration kind comes from this identifier, not from the bem.
	 */
	private IdentificadorDeclaracao identificacao;

	public ValidadorImovelExterior(byte severidade, IdentificadorDeclaracao identificacao, Bem bem) {
		super((byte) 2);
		this.identificacao = identificacao;
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if ((identificacao.isEspolio() || identificacao.isAjuste()) && bem.isBemImovel() && !bem.getPais().naoFormatado().equals("105"))
			return super.validarImplementado();
		else
			return new RetornoValidacao((byte) 0);
	}
}
