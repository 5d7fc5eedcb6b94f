// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Stand-in for the PPGD framework's money field: pt-BR decimals ("1.234,56"), 2 places. */
public class Valor extends Informacao {
	private BigDecimal valor = BigDecimal.ZERO.setScale(2);

	public Valor() {
		super("");
	}

	public Valor(String nomeCampo, String conteudo) {
		super(nomeCampo);
		setConteudo(conteudo);
	}

	public Valor(String conteudo) {
		this("", conteudo);
	}

	public Valor(Long inteiro) {
		this("", inteiro + ",00");
	}

	@Override
	public void setConteudo(String texto) {
		String t = texto == null ? "" : texto.trim().replace(".", "").replace(',', '.');
		valor = (t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t)).setScale(Math.max(2, valor.scale()), RoundingMode.HALF_UP);
		super.setConteudo(valor.signum() == 0 ? "" : valor.toPlainString());
	}

	public void converteQtdCasasDecimais(int casas) {
		valor = valor.setScale(casas, RoundingMode.HALF_UP);
	}

	public void append(char operacao, Valor outro) {
		BigDecimal v = operacao == '-' ? valor.subtract(outro.valor) : valor.add(outro.valor);
		setConteudo(v.toPlainString().replace('.', ','));
	}

	public void append(char operacao, String outro) {
		append(operacao, new Valor(outro));
	}

	/** Compares with "=", "!=", "<", "<=", ">" or ">=". */
	public boolean comparacao(String operador, Valor outro) {
		int c = valor.compareTo(outro.valor);
		switch (operador) {
			case "=": return c == 0;
			case "!=": return c != 0;
			case "<": return c < 0;
			case "<=": return c <= 0;
			case ">": return c > 0;
			default: return c >= 0;
		}
	}

	@Override
	public String formatado() {
		DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
		f.setMinimumFractionDigits(valor.scale());
		return f.format(valor);
	}
}
