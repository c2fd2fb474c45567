/*
 * Advances each differential variable by one explicit Euler step. Every derivative is first
 * evaluated and stored as interval 1, then each variable is set to its previous value plus the
 * step size times that slope.
 */
package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.Model.IModel;

import org.w3c.dom.Node;

/**
 * Euler numerical algorithm engine implementation: one slope a step, taken at its start.
 */
public class Euler extends RungeKutta
{
    public Euler(IModel pModel)
    {
        super(pModel);
    }

    @Override
    protected void calculateDifferenciations(int pSituation)
    {
        // Iteration 0 holds the initial values and has no previous value to step from.
        if (_iteration == 0) return;

        _isCalculatingDifferencials = true;

        for (Node expression : _modelDefinition.getDifferenciationsExpressions())
        {
            double value = calculate(ExpressionHelper.getDefinition(expression), _data, pSituation,
                    _iteration, 1, _model.getUseDegrees());
            _data.setInterval(ExpressionHelper.getVariableName(ExpressionHelper.getVariable(expression)), 1, value);
        }

        // Kept as a second pass so that every slope is stored before any variable is advanced at
        // this iteration, which means no slope reads a value already updated in this step.
        for (Node differenciation : _modelDefinition.getDifferenciationsExpressions())
        {
            String name = ExpressionHelper.getVariableName(ExpressionHelper.getDifferenciationVariable(differenciation));
            _data.set(pSituation, name, _iteration,
                    _data.get(pSituation, name, _iteration - 1) + _step * _data.getInterval(pSituation, name, 1));
        }

        _isCalculatingDifferencials = false;
    }
}
