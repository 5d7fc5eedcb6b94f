package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Verifica se o indicativo de  Registro em Cartório do bem imóvel situado no Brasil é válido.
 * Este campo não pode ser Branco nem Falso.
 */
final class ValidadorIndicacaoRegistroCartorio extends ValidadorObrigatorio {

	private Bem bem;

	ValidadorIndicacaoRegistroCartorio(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// Fails for a registrável imóvel with país "105" when the indicativo is empty or "2";
		// other países and bens return null.
		if ( bem.isBemImovelRegistravel() && (bem.getPais().naoFormatado().equals("105")) &&
				(getInformacao().isVazio() || getInformacao().naoFormatado().equals("2")) )
			return new RetornoValidacao(MensagemUtil.getMensagem("bem_indicacao_registro_cartorio_branco"));

		return null;
	}
}
