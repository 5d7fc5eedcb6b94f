/*
 * Flags, with severity 3, a participation whose unformatted field value the shared participation
 * collection reports as a duplicated heir.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class ValidadorParticipacaoDuplicada extends ValidadorDefault {
	/**
	 * The duplicate test is delegated to this collection; no state is kept here.
	 */
	private ColecaoItemPercentualParticipacaoInventario colecaoParticipacoes;

	ValidadorParticipacaoDuplicada(ColecaoItemPercentualParticipacaoInventario pars, byte severidade) {
		super((byte) 3);
		this.colecaoParticipacoes = pars;
	}

	public final RetornoValidacao validarImplementado() {
		if (colecaoParticipacoes.isHerdeiroDuplicado(getInformacao().naoFormatado()))
			return new RetornoValidacao(MensagemUtil.getMensagem("bem_participacao_duplicada"), (byte) 3);
		else
			return null;
	}
}
