/*
 * Decides when a registrable imóvel's registration field is mandatory, delegating to the inherited
 * check or returning a severity-0 result.
 */
package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.IdentificadorDeclaracao;
import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

public final class ValidadorRegistroBemImovel extends ValidadorObrigatorio {
	private Bem bem;
	private IdentificadorDeclaracao identificacao;

	public ValidadorRegistroBemImovel(byte severidade, IdentificadorDeclaracao identificacao,
			Bem bem) {
		super((byte) 2);
		this.identificacao = identificacao;
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if(bem.isBemImovelRegistravel()) {
			boolean brasil = bem.getPais().naoFormatado().equals("105");

			// With country code 105 it runs only for espólio or ajuste with registrado "1"; with
			// other countries, only when the validated field is the bem's registro.
			if(brasil) {
				if(identificacao.isEspolio() || identificacao.isAjuste())
					if(bem.getRegistrado().naoFormatado().equals("1"))
						return super.validarImplementado();
			}else
				if(getInformacao().equals(bem.getRegistro()))
					return super.validarImplementado();
		}

		return new RetornoValidacao((byte) 0);
	}
}
