// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

/** Stand-in for the PPGD framework's text field. */
public class Alfa extends Informacao {

	public Alfa(String nomeCampo) {
		super(nomeCampo);
	}

	public int getConteudoInteiro() {
		return isVazio() ? 0 : Integer.parseInt(conteudo);
	}
}
