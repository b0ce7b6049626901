package com.jallalio.openestate.impl.values;

import java.math.BigDecimal;

/**
 * A number together with its unit.
 *
 * @param <U> type of the unit
 */
public interface UnitValue<U> {

    /**
     * In the classes here, setters accept null and both getters can return it.
     */
    U getUnit();

    void setUnit(U unit);

    BigDecimal getValue();

    void setValue(BigDecimal value);
}
