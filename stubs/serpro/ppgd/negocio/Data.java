// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the PPGD framework's date field, dd/MM/yyyy. */
public class Data extends Informacao {

	public Data() {
		super("");
	}

	public Data(String nomeCampo) {
		super(nomeCampo);
	}

	private static SimpleDateFormat formato() {
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		f.setLenient(false);
		return f;
	}

	public void setConteudo(Date data) {
		setConteudo(formato().format(data));
	}

	public void setConteudo(Data data) {
		setConteudo(data.formatado());
	}

	/** The date, or null when empty or not a valid dd/MM/yyyy. */
	public Date asDate() {
		try {
			return isVazio() ? null : formato().parse(conteudo);
		} catch (ParseException e) {
			return null;
		}
	}
}
