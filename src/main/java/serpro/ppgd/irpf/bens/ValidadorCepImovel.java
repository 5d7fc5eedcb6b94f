package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Verifica se o CEP do bem imóvel situado no Brasil é válido.
 * O Cep para imóveis não pode ser zero.
 */
final class ValidadorCepImovel extends ValidadorDefault {

	private Bem bem;

	ValidadorCepImovel(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	public final RetornoValidacao validarImplementado() {
		// Only an imóvel with país "105" whose unformatted CEP is "00000000" fails; every other
		// case returns null.
		if (bem.isBemImovel() && bem.getPais().naoFormatado().equals("105") &&
														bem.getCep().naoFormatado().equals("00000000"))
			return new RetornoValidacao(MensagemUtil.getMensagem("cep_invalido"));
		return null;
	}
}
