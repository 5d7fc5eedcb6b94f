/*
 * Calendar helpers: the last weekday of a month, and the check that a declaration date falls
 * before the exercício.
 */
package classes;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;

/** Date rules of the declaration. */
public final class DateUtil {

	/** Day of the month's last working day (Monday to Friday). */
	public static int getDueDay(int mes, int ano) {
		// The month's last day, whatever its length: the 1st, plus a month, minus a day.
		LocalDate dia = LocalDate.of(ano, mes, 1).plusMonths(1).minusDays(1);
		// Steps back over a weekend, so a last day falling on a Sunday moves two days back: 31
		// gives 29.
		while (dia.getDayOfWeek() == DayOfWeek.SATURDAY || dia.getDayOfWeek() == DayOfWeek.SUNDAY) {
			dia = dia.minusDays(1);
		}
		return dia.getDayOfMonth();
	}

	/** A filled date must be valid and not after the ano-base (the year before the exercício). */
	public static RetornoValidacao validarDataExercicio(Informacao informacao, int exercicio) {
		Data data = new Data();
		data.setConteudo(informacao.naoFormatado());
		Date date = data.asDate();
		// Empty is tested first, so an empty field returns no error even though asDate gave
		// nothing.
		if (data.isVazio()) {
			return null;
		} else if (date == null) {
			return new RetornoValidacao(MensagemUtil.getMensagem("data_invalida"), (byte) 3);
		} else if (date.toInstant().atZone(ZoneId.systemDefault()).getYear() >= exercicio) {
			String anoBase = String.valueOf(exercicio - 1);
			return new RetornoValidacao(MensagemUtil.getMensagem("data_posterior_ano_base", new String[] { anoBase }), (byte) 3);
		}
		return null;
	}
}
