// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

/** Stand-in for the PPGD framework's validator of one Informacao. */
public abstract class ValidadorDefault {
	Informacao informacao;
	private byte severidade;
	private String mensagemValidacao;

	public ValidadorDefault(byte severidade) {
		this.severidade = severidade;
	}

	/** The failed result, or null (or severity 0) when the field is valid. */
	public abstract RetornoValidacao validarImplementado();

	public Informacao getInformacao() {
		return informacao;
	}

	public byte getSeveridade() {
		return severidade;
	}

	public void setSeveridade(byte severidade) {
		this.severidade = severidade;
	}

	public String getMensagemValidacao() {
		return mensagemValidacao;
	}

	public void setMensagemValidacao(String mensagemValidacao) {
		this.mensagemValidacao = mensagemValidacao;
	}
}
