// Replaces the currency adapter of org.openestate.io.immobiliare_it.xml (Immobiliare.it library): a replacement
// written from its callers in this project, which pass java.util.Currency values to the price types.
package org.openestate.io.immobiliare_it.xml;

import java.util.Currency;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class CurrencyAdapter extends XmlAdapter<String, Currency> {
  @Override
  public Currency unmarshal(String value) {
    return (value != null) ? Currency.getInstance(value.trim()) : null;
  }

  @Override
  public String marshal(Currency value) {
    return (value != null) ? value.getCurrencyCode() : null;
  }
}
