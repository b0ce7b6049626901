// Replaces org.openestate.io.immobiliare_it.xml.types.Transaction of the Immobiliare.it library: a replacement
// written from its callers in this project. The value is the text of the transaction-type element.
package org.openestate.io.immobiliare_it.xml.types;

public enum Transaction {
  RENT("R"),
  SALE("S");

  private final String xmlValue;

  Transaction(String xmlValue) {
    this.xmlValue = xmlValue;
  }

  public String getXmlValue() {
    return xmlValue;
  }

  public static Transaction fromXmlValue(String value) {
    for (Transaction t : values()) {
      if (t.xmlValue.equalsIgnoreCase(value)) return t;
    }
    return null;
  }
}
