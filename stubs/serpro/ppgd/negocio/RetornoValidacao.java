// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

/**
 * Stand-in for the PPGD framework's validation result. Severity 0 means passed; a result made
 * without a severity (-1) takes its validator's.
 */
public class RetornoValidacao {
	private final String mensagemValidacao;
	private final byte severidade;

	public RetornoValidacao(String mensagemValidacao, byte severidade) {
		this.mensagemValidacao = mensagemValidacao;
		this.severidade = severidade;
	}

	public RetornoValidacao(byte severidade) {
		this("", severidade);
	}

	public RetornoValidacao(String mensagemValidacao) {
		this(mensagemValidacao, (byte) -1);
	}

	public byte getSeveridade() {
		return severidade;
	}

	public String getMensagemValidacao() {
		return mensagemValidacao;
	}
}
