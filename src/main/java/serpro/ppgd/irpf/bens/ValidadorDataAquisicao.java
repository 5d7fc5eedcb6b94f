/*
 * Enforces the acquisition date, with its own blank-date message, only for registrable imóvel
 * bens; every other bem passes with null.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Valida a data de aquisição dos bens imóveis registráveis.
 */
final class ValidadorDataAquisicao extends ValidadorObrigatorio {

	private Bem bem;

	ValidadorDataAquisicao(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if ( bem.isBemImovelRegistravel() ) {
			// The message is set before delegating so the inherited check reports it.
			super.setMensagemValidacao(MensagemUtil.getMensagem("bem_data_aquisicao_branco"));
			return super.validarImplementado();
		}

		return null;
	}
}
