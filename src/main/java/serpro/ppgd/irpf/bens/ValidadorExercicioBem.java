/*
 * Checks a date against the tax year held in ConstantesGlobais.EXERCICIO, delegating the rule to
 * DateUtil.validarDataExercicio.
 */
package serpro.ppgd.irpf.bens;

import classes.DateUtil;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorExercicioBem extends ValidadorDefault {
	private int exercicio;

	public ValidadorExercicioBem(byte severidade) {
		super((byte) 3);
		// Parsed once; a non-numeric value throws NumberFormatException.
		this.exercicio = Integer.parseInt(ConstantesGlobais.EXERCICIO);
	}

	public final RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = DateUtil.validarDataExercicio(getInformacao(), exercicio);
		if (retorno != null) {
			// The validator adopts the severity of the result returned.
			setSeveridade(retorno.getSeveridade());
		}
		return retorno;
	}
}
