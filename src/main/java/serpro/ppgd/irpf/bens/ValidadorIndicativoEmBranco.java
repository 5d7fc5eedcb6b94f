package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Verifica se o indicativo do bem imóvel registrável é válido.
 * Este campo não pode ser Branco nem Falso.
 */
final class ValidadorIndicativoEmBranco extends ValidadorObrigatorio {

	private Bem bem;

	ValidadorIndicativoEmBranco(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if ( bem.isBemImovelRegistravel() ) {
			// For registrável imóveis, an empty value or "2" fails, quoting the field name in the
			// message; other bens return null.
			if( getInformacao().isVazio() || getInformacao().naoFormatado().equals("2") )
							return new RetornoValidacao("O campo indicativo \"" + 
							        getInformacao().getNomeCampo() + "\" está em branco.");
		}
		return null;
	}
}
