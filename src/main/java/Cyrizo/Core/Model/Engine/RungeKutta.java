/*
 * Integrates the model's differential equations with the classic fourth-order Runge-Kutta method.
 * calculateDifferenciations evaluates each differentiation's definition once per stage interval 1
 * to 4 and stores the slopes with setInterval. It then combines the slopes with the previous
 * iteration's value into the current iteration. calculateVariable supplies term values during
 * those evaluations: differentiated and independent terms get the stage's intermediate point.
 * While the _isCalculatingDifferencials flag is set, plain variables and constants read the
 * previous iteration.
 */
package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.TermTypes;

import org.w3c.dom.Node;

/**
 * Runge Kutta numerical algorithm engine implementation.
 */
public class RungeKutta extends CalculationEngine
{
    public RungeKutta(IModel pModel)
    {
        super(pModel);
    }

    @Override
    protected void calculateDifferenciations(int pSituation)
    {
        // Every stage reads iteration _iteration - 1, so at iteration 0 no step is taken and the
        // stored values stay as they are.
        if (_iteration == 0) return;

        // While this flag is set, calculateVariable makes variables and constants read the
        // previous iteration, so all four stages see the same values.
        _isCalculatingDifferencials = true;

        // Stages must run in order, because calculateVariable builds stage 2 from stage 1 slopes,
        // stage 3 from stage 2, and stage 4 from stage 3. Within one stage, every equation sees
        // the same earlier slopes.
        for (int interval = 1; interval <= 4; interval++)
        {
            for (Node expression : _modelDefinition.getDifferenciationsExpressions())
            {
                Node definition = ExpressionHelper.getDefinition(expression);


                double value = calculate(definition, _data, pSituation, _iteration, interval,
                        _model.getUseDegrees());

                Node variable = ExpressionHelper.getVariable(expression);
                String name = ExpressionHelper.getVariableName(variable);

                // This stage's slope for the term, stored by name and interval; later stages and
                // the combining loop read it back.
                _data.setInterval(name, interval, value);
            }
        }

        // The new value is previous + step/6 * (k1 + 2k2 + 2k3 + k4). With dy/dx = 1 and step 0.1,
        // every k is 1, and the sum adds 0.1/6 * 6 = 0.1.
        for (Node differenciation : _modelDefinition.getDifferenciationsExpressions())
        {
            Node variable = ExpressionHelper.getDifferenciationVariable(differenciation);
            String name = ExpressionHelper.getVariableName(variable);
            double previousValue = _data.get(pSituation, name, _iteration - 1);
            double k1 = _data.getInterval(pSituation, name, 1);
            double k2 = _data.getInterval(pSituation, name, 2);
            double k3 = _data.getInterval(pSituation, name, 3);
            double k4 = _data.getInterval(pSituation, name, 4);

            _data.set(pSituation, name, _iteration,
                    previousValue + (_step / 6) * (k1 + 2 * k2 + 2 * k3 + k4));
        }

        _isCalculatingDifferencials = false;
    }

    /**
     * Resolves a variable reference by term type and interval. Intervals -1 and 1 read the
     * previous iteration, 2 to 4 build Runge-Kutta intermediate points from it, and any other
     * interval, such as 0, reads pIteration itself.
     */
    @Override
    protected double calculateVariable(Node pExpression, IData pData, int pSituation, int pIteration,
            int pInterval)
    {
        String name = ExpressionHelper.getVariableName(pExpression);
        TermTypes type = _modelDefinition.getTermType(name);

        switch (type)
        {
            // From y at the previous iteration, stage 2 uses y + k1*h/2, stage 3 uses y + k2*h/2
            // and stage 4 uses y + k3*h. With y = 1, k1 = 2 and h = 0.1, stage 2 sees 1.1.
            case Differenciation:

                switch (pInterval)
                {
                    // Interval -1 comes from comparison operations such as Smaller, which turn
                    // every non-zero interval into -1, so they see the stage 1 value.
                    case -1:
                    case 1:
                        return _data.get(pSituation, name, pIteration - 1);


                    case 2:
                        return _data.get(pSituation, name, pIteration - 1) +
                                (_data.getInterval(pSituation, name, 1) * _step) / 2.0;

                    case 3:
                        return _data.get(pSituation, name, pIteration - 1) +
                                (_data.getInterval(pSituation, name, 2) * _step) / 2.0;

                    case 4:
                        return _data.get(pSituation, name, pIteration - 1) +
                                (_data.getInterval(pSituation, name, 3) * _step);


                    default:
                        return _data.get(pSituation, name, pIteration);
                }


            // The independent variable advances half a step at stages 2 and 3 and a full step at
            // stage 4. With x = 2 and h = 0.1, the stages see 2, 2.05, 2.05 and 2.1.
            case Independent:
                switch (pInterval)
                {
                    case 1:
                    case -1:
                        return _data.get(pSituation, name, pIteration - 1);

                    case 2:
                        return _data.get(pSituation, name, pIteration - 1) + (_step / 2.0);

                    case 3:
                        return _data.get(pSituation, name, pIteration - 1) + (_step / 2.0);

                    case 4:
                        return _data.get(pSituation, name, pIteration - 1) + (_step);

                    default:
                        return _data.get(pSituation, name, pIteration);
                }

            // These terms read the previous iteration during the stage loop; outside it they read
            // the requested iteration.
            case Variable:
            case Constant:
                if (_isCalculatingDifferencials)
                    return _data.get(pSituation, name, pIteration - 1);
                else
                    return _data.get(pSituation, name, pIteration);

            // Any other term type reads pIteration regardless of interval.
            default:
                return _data.get(pSituation, name, pIteration);
        }
    }
}
