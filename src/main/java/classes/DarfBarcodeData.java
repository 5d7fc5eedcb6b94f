/*
 * Each setter stores a DARF field as a report parameter, and the barcode fields also as a digit
 * piece. getCodigoBarras joins the pieces and inserts the general check digit, and
 * getLinhaDigitavel splits that code into blocks. getParametros adds both codes to the map. Every
 * barcode piece must be set first, because the pieces are joined exactly as they are.
 */
package classes;

import java.util.HashMap;
import java.util.Map;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;

/**
 * The DARF's data, as report parameters, and its collection barcode in the FEBRABAN layout: 44
 * digits of prefix (product 8, segment 5, value type 6), general check digit, value in cents (11),
 * órgão (4) and a free field (25: receita, CPF in 14 digits, período de apuração ddMMyy,
 * indicador); the typed line is that code in four blocks of 11, each with its check digit.
 */
public final class DarfBarcodeData {
	private final Map<String, Object> parametros = new HashMap<>();
	private String prefixo, valor, orgao, receita, cpf, periodo, indicador;

	public void setPrefixoCodigoBarras(String prefixo) {
		this.prefixo = prefixo;
	}

	public void setIdentificacaoOrgao(String orgao) {
		this.orgao = orgao;
	}

	public void setIndicador(String indicador) {
		this.indicador = indicador;
	}

	public void setNome(String nome) {
		parametros.put("NOME", nome);
	}

	public void setCpf(Informacao cpf) {
		// Non-digits are dropped and the rest is zero-padded on the left to 14, so an 11-digit CPF
		// gets three leading zeros.
		this.cpf = String.format("%14s", cpf.naoFormatado().replaceAll("\\D", "")).replace(' ', '0');
		parametros.put("CPF", cpf.formatado());
	}

	public void setCodigoReceita(String receita) {
		this.receita = receita;
		parametros.put("RECEITA", receita);
	}

	public void setPeriodoApuracao(Data data) {
		String d = data.formatado();
		// From "DD/MM/YYYY" this takes "DDMMYY"; a shorter text throws
		// StringIndexOutOfBoundsException.
		periodo = d.substring(0, 2) + d.substring(3, 5) + d.substring(8, 10);
		parametros.put("PERIODO", d);
	}

	public void setDataVencimento(Data data) {
		parametros.put("VENCIMENTO", data.formatado());
	}

	public void setDataValidade(Data data) {
		parametros.put("VALIDADE", data.formatado());
	}

	public void setValorPrincipal(String valor) {
		parametros.put("PRINCIPAL", valor);
	}

	/** The value in the barcode: at most 11 digits of cents. */
	public void setValorTotal(String valor) {
		// "1.234,56" gives "123456", read as 123456 cents, so the text must carry both decimal
		// digits.
		String centavos = valor.replaceAll("\\D", "");
		if (centavos.isEmpty() || centavos.length() > 11) {
			throw new DarfValidationException("darf_valor_invalido");
		}
		// Zero-padded to 11 digits: 123456 becomes "00000123456".
		this.valor = String.format("%011d", Long.parseLong(centavos));
		parametros.put("TOTAL", valor);
	}

	public String getCodigoBarras() {
		String resto = valor + orgao + receita + cpf + periodo + indicador;
		// The check digit is taken over the other 43 digits and placed right after the prefix.
		return prefixo + modulo10(prefixo + resto) + resto;
	}

	public String getLinhaDigitavel() {
		String codigo = getCodigoBarras();
		StringBuilder linha = new StringBuilder();
		for (int i = 0; i < 44; i += 11) {
			String bloco = codigo.substring(i, i + 11);
			// Each block of 11 gets "-" and its own check digit, with spaces between blocks: 55
			// characters in all.
			linha.append(bloco).append('-').append(modulo10(bloco)).append(i < 33 ? " " : "");
		}
		return linha.toString();
	}

	/**
	 * Returns this object's own map, with the two codes recomputed on every call.
	 */
	public Map<String, Object> getParametros() {
		parametros.put("CODIGO_BARRAS", getCodigoBarras());
		parametros.put("LINHA_DIGITAVEL", getLinhaDigitavel());
		return parametros;
	}

	/** Module 10 check digit: weights 2,1,2... from the right, products' digits summed. */
	static int modulo10(String numero) {
		int soma = 0;
		// peso alternates 2,1,2... through 3 - peso. For "12": 2×2=4 plus 1×1=1 gives sum 5 and
		// digit 5; a product such as 14 counts as 1+4.
		for (int i = numero.length() - 1, peso = 2; i >= 0; i--, peso = 3 - peso) {
			int p = (numero.charAt(i) - '0') * peso;
			soma += p / 10 + p % 10;
		}
		// The outer % 10 turns a sum ending in 0 into digit 0, not 10.
		return (10 - soma % 10) % 10;
	}
}
