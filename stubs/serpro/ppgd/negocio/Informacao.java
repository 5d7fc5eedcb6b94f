// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PPGD framework's field: holds a text value and its field name, tells its
 * observers of each change and runs the validators added to it.
 */
public class Informacao {
	protected String conteudo = "";
	private final String nomeCampo;
	private final List<ValidadorDefault> validadores = new ArrayList<>();
	private final List<Observador> observadores = new ArrayList<>();

	public Informacao(String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	public void setConteudo(String valor) {
		String antigo = conteudo;
		conteudo = valor == null ? "" : valor.trim();
		if (!antigo.equals(conteudo)) {
			for (Observador o : observadores) {
				o.notifica(this, "conteudo", antigo, conteudo);
			}
		}
	}

	public boolean isVazio() {
		return naoFormatado().isEmpty();
	}

	public String naoFormatado() {
		return conteudo;
	}

	public String formatado() {
		return conteudo;
	}

	@Override
	public String toString() {
		return formatado();
	}

	public String getNomeCampo() {
		return nomeCampo;
	}

	public void addObservador(Observador observador) {
		observadores.add(observador);
	}

	public void addValidador(ValidadorDefault validador) {
		validador.informacao = this;
		validadores.add(validador);
	}

	/**
	 * Runs the validators in the order they were added and gives back the first failed result
	 * (severity above 0), or null when all pass.
	 */
	public RetornoValidacao validar() {
		for (ValidadorDefault v : validadores) {
			RetornoValidacao r = v.validarImplementado();
			if (r != null && r.getSeveridade() < 0) {
				r = new RetornoValidacao(r.getMensagemValidacao(), v.getSeveridade());
			}
			if (r != null && r.getSeveridade() > 0) {
				return r;
			}
		}
		return null;
	}
}
