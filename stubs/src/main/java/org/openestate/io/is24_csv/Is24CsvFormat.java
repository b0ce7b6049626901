// Replacement for org.openestate.io.is24_csv.Is24CsvFormat, written from the callers in this project.
package org.openestate.io.is24_csv;

import java.nio.charset.Charset;
import java.util.Locale;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.CsvFormat;

/**
 * The IS24-CSV format: fields separated by '|', no quotes, lines ending in CR LF, windows-1252.
 */
public class Is24CsvFormat extends CsvFormat<Is24CsvParser, Is24CsvPrinter> {

    public Is24CsvFormat() {
        super(CSVFormat.DEFAULT.builder()
                .setDelimiter('|')
                .setQuote(null)
                .setRecordSeparator("\r\n")
                .setIgnoreEmptyLines(true)
                .build());
    }

    @Override
    public Charset getEncoding() {
        return Charset.forName("windows-1252");
    }

    @Override
    protected Is24CsvParser newParser(CSVParser parser) {
        return new Is24CsvParser(parser);
    }

    @Override
    protected Is24CsvPrinter newPrinter(CSVPrinter printer) {
        return new Is24CsvPrinter(printer);
    }

    /**
     * Returns the ISO 3166-1 alpha-2 code of a country given in IS24-CSV (alpha-3 or alpha-2).
     *
     * @param country country code
     * @return alpha-2 code, or null if unknown
     */
    public static String getCountryCode(String country) {
        country = StringUtils.trimToNull(country);
        if (country == null) return null;
        country = country.toUpperCase(Locale.ENGLISH);
        if (country.length() == 2) return country;
        for (String iso2 : Locale.getISOCountries()) {
            if (new Locale("", iso2).getISO3Country().equals(country)) return iso2;
        }
        return null;
    }
}
