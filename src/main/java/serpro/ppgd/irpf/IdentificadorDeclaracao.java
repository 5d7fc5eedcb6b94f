/*
 * Holds the declarant's data plus the loaded file's path; the tipo field decides which kind of
 * declaration the checks see.
 */
package serpro.ppgd.irpf;

import serpro.ppgd.negocio.Alfa;

/** Who declares and which declaration: tipo "espolio", "saida" or, for the ajuste anual, empty. */
public final class IdentificadorDeclaracao {
	private final Alfa cpf = new Alfa("CPF");
	private final Alfa nome = new Alfa("Nome");
	private final Alfa tipo = new Alfa("Tipo de declaração");
	private String pathArquivo = "";

	public boolean isEspolio() {
		// An exact, case-sensitive match on the unformatted text.
		return tipo.naoFormatado().equals("espolio");
	}

	public boolean isSaida() {
		return tipo.naoFormatado().equals("saida");
	}

	public boolean isAjuste() {
		// Any tipo other than those two exact words counts, including unexpected ones.
		return !isEspolio() && !isSaida();
	}

	public Alfa getCpf() {
		return cpf;
	}

	public Alfa getNome() {
		return nome;
	}

	public Alfa getTipo() {
		return tipo;
	}

	public String getPathArquivo() {
		return pathArquivo;
	}

	public void setPathArquivo(String pathArquivo) {
		this.pathArquivo = pathArquivo;
	}
}
