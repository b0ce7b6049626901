/*
 * Stores a price as a CurrencyValue, an amount with an optional currency, and converts it to and
 * from XML and display text. parseNode reads the node text as a number with an optional Currency
 * attribute, and writeNode writes it back as plain decimal text. The static helpers read, replace
 * or remove the price attribute on an EstateImpl, tagging incoming numbers and strings with the
 * estate's currency. They log and swallow exceptions, returning null or leaving the estate
 * unchanged.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.AbstractImplItem;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.values.CurrencyValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The base implementation of attributes, which represent a price. The estate sets its own currency
 * on each of its prices.
 */
public abstract class ComplexCurrencyAttrib extends ComplexAttrib<CurrencyValue> {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ComplexCurrencyAttrib.class);
    private static final String XML_ATTRIB_CURRENCY = "Currency";

    private CurrencyValue value = null;

    public ComplexCurrencyAttrib(OpenEstateAttrib attrib, String[] requiredFields) {
        super(attrib, requiredFields);
    }

    protected static CurrencyValue get(final EstateImpl estate, final OpenEstateAttrib attrib) {
        try {
            // If the estate holds another kind of attribute under this key, the cast throws; the
            // catch turns that, and any other failure, into a logged warning and a null result.
            final ComplexCurrencyAttrib attribImpl = (ComplexCurrencyAttrib) estate.getAttribute(attrib);
            return (attribImpl != null) ? attribImpl.getValue() : null;
        } catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attrib + "\" as CurrencyValue!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    protected static BigDecimal getAsBigDecimal(final EstateImpl estate, final OpenEstateAttrib attrib) {
        final CurrencyValue value = get(estate, attrib);
        return (value != null) ? value.getValue() : null;
    }

    protected static BigInteger getAsBigInteger(final EstateImpl estate, final OpenEstateAttrib attrib) {
        final CurrencyValue value = get(estate, attrib);
        // toBigInteger drops the fraction toward zero, so 12.99 becomes 12.
        return (value != null) ? value.getValue().toBigInteger() : null;
    }

    protected static Double getAsDouble(final EstateImpl estate, final OpenEstateAttrib attrib) {
        final CurrencyValue value = get(estate, attrib);
        return (value != null) ? value.doubleValue() : null;
    }

    protected static Float getAsFloat(final EstateImpl estate, final OpenEstateAttrib attrib) {
        final CurrencyValue value = get(estate, attrib);
        return (value != null) ? value.floatValue() : null;
    }

    protected static Integer getAsInteger(final EstateImpl estate, final OpenEstateAttrib attrib) {
        final CurrencyValue value = get(estate, attrib);
        return (value != null) ? value.intValue() : null;
    }

    protected static Long getAsLong(final EstateImpl estate, final OpenEstateAttrib attrib) {
        final CurrencyValue value = get(estate, attrib);
        return (value != null) ? value.longValue() : null;
    }

    protected static String getAsString(final EstateImpl estate, final OpenEstateAttrib attrib) {
        return getAsString(estate, attrib, null);
    }

    protected static String getAsString(final EstateImpl estate, final OpenEstateAttrib attrib, final Locale locale) {
        try {
            // Formats through whatever implementation the estate holds, without casting. A null
            // locale is passed on, and for this class it then means the default locale.
            final AbstractAttribImpl<?> attribImpl = estate.getAttribute(attrib);
            return (attribImpl != null) ? attribImpl.getFormattedValue(locale) : null;
        } catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attrib + "\" as String!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    @Override
    public CurrencyValue getDefaultValue() {
        // The default is zero with no currency, so it formats as a plain number, 0.00 in an
        // English locale.
        return new CurrencyValue(BigDecimal.ZERO, null);
    }

    /**
     * Returns the value with two fraction digits and the currency symbol, if a currency is set.
     */
    @Override
    public String getFormattedValue(final CurrencyValue value, Locale locale, final String pattern) {
        // A missing value or amount gives an empty string, not null. With a currency, the locale's
        // currency format is used and setCurrency picks the symbol; without one, a plain number
        // format is used. Both are fixed at two fraction digits with the format's half-even
        // rounding, so 1234.5 in EUR under Locale.GERMANY gives 1.234,50 €.
        if (value == null || value.getValue() == null)
            return "";
        if (locale == null)
            locale = Locale.getDefault();
        final NumberFormat nf = (value.getUnit() != null) ? NumberFormat.getCurrencyInstance(locale)
            : NumberFormat.getNumberInstance(locale);
        if (value.getUnit() != null)
            nf.setCurrency(value.getUnit());
        nf.setGroupingUsed(true);
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        return nf.format(value.getValue());
    }

    @Override
    public CurrencyValue getValue() {
        return value;
    }

    @Override
    protected CurrencyValue parseNode(final Element node) {
        if (node == null)
            return null;
        final Currency currency = AbstractImplItem.selectAttributeAsCurrency(node, XML_ATTRIB_CURRENCY);
        // The amount comes from the node's whole text and the currency from its Currency
        // attribute; what an unparsable amount yields is left to parseNumber and
        // CurrencyValue.parse.
        return CurrencyValue.parse(OpenEstateUtils.parseNumber(node.getStringValue()), currency);
    }

    @Override
    public CurrencyValue parseValue(final Object value) {
        // Values parsed here carry no currency, unlike the static put helpers, which add the
        // estate's currency.
        return CurrencyValue.parse(value, null);
    }

    protected static void put(final EstateImpl estate, final OpenEstateAttrib attrib, final String value) {
        put(estate, attrib, (value != null) ? CurrencyValue.parse(value, estate.getCurrency()) : null);
    }

    protected static void put(final EstateImpl estate, final OpenEstateAttrib attrib, final Number value) {
        put(estate, attrib, (value != null) ? CurrencyValue.parse(value, estate.getCurrency()) : null);
    }

    /**
     * A null value removes the attribute. Otherwise a fresh implementation from createImpl gets
     * the value and replaces the estate's entry; a null implementation writes nothing, and one of
     * another type makes the cast throw, which is logged.
     */
    protected static void put(final EstateImpl estate, final OpenEstateAttrib attrib, final CurrencyValue value) {
        try {
            if (value == null) {
                estate.removeAttribute(attrib);
            } else {
                final ComplexCurrencyAttrib attribImpl = (ComplexCurrencyAttrib) attrib.createImpl();
                if (attribImpl != null) {
                    attribImpl.setValue(value);
                    estate.putAttribute(attribImpl);
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't put currency attribute \"" + attrib + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    public void setValue(final CurrencyValue value) {
        this.value = value;
    }

    @Override
    protected void writeNode(final Element node, final CurrencyValue value) {
        // Nothing is written for a missing node, value or amount. toPlainString avoids exponent
        // notation, so 1E+3 is written as 1000, and the currency is written as its ISO 4217 code,
        // such as EUR.
        if (node == null || value == null || value.getValue() == null)
            return;
        node.setText(value.getValue().toPlainString());
        if (value.getUnit() != null)
            node.addAttribute(XML_ATTRIB_CURRENCY, value.getUnit().getCurrencyCode());
    }
}
