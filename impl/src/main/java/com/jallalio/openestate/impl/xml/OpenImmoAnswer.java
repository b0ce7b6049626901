package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.OpenEstateUtils;

import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Extensions for <code>immoanswer.dtd</code>.
 */
public class OpenImmoAnswer {
    private static final Logger LOGGER = Logger.getLogger(OpenImmoAnswer.class);

    private List<Anbieter> anbieter = new ArrayList<Anbieter>();

    private Gesamt gesamt = null;

    /**
     * List of {@link Anbieter}s.
     */
    public List<Anbieter> getAnbieter() {
        return this.anbieter;
    }

    /**
     * Statistic {@link Gesamt} about all processed {@link Immobilie}.
     */
    public Gesamt getGesamt() {
        return this.gesamt;
    }

    /**
     * Reads given file to an immoanswer.
     * 
     * @param input
     *            contains a immoanswer
     * @throws DocumentException
     *             if file can't be read
     */
    public static OpenImmoAnswer read(InputStream input) throws DocumentException {
        return read(OpenEstateUtils.loadDocument(input));
    }

    /**
     * Reads given file to an immoanswer.
     * 
     * @param input
     *            contains a immoanswer
     * @throws DocumentException
     *             if file can't be read
     */
    public static OpenImmoAnswer read(Reader input) throws DocumentException {
        return read(OpenEstateUtils.loadDocument(input));
    }

    /**
     * Reads given XML document to an immoanswer.
     * 
     * @param doc
     *            is a XML document, that must be readed
     * @throws DocumentException
     *             if file can't be read
     */
    public static OpenImmoAnswer read(Document doc) throws DocumentException {

        // get root element
        Element root = doc.getRootElement();
        // The root name check ignores case, so IMMOANSWER is accepted as well.
        if (root == null) {
            throw new DocumentException("No root element was found!");
        } else if (!root.getName().equalsIgnoreCase("immoanswer")) {
            throw new DocumentException("Root element '<" + root.getName() + ">' does not match '<immoanswer>'!");
        }

        OpenImmoAnswer answer = new OpenImmoAnswer();

        // read 'gesamt'
        Node gesamtNode = root.selectSingleNode("gesamt");
        // Without a gesamt element the answer keeps a null Gesamt, so callers must check
        // getGesamt() for null.
        if (gesamtNode != null) {
            Gesamt gesamt = new Gesamt();

            // A missing node gives null, which Long.valueOf rejects with NumberFormatException, so
            // a missing counter is stored as 0.
            gesamt.setFehler(readNode(gesamtNode.selectSingleNode("nicht_importierbar/text()")));
            gesamt.setGeaendert(readNode(gesamtNode.selectSingleNode("geaenderte/text()")));
            gesamt.setIdentisch(readNode(gesamtNode.selectSingleNode("identische/text()")));
            gesamt.setNeu(readNode(gesamtNode.selectSingleNode("neue/text()")));
            gesamt.setGesamtUebertragen(readNode(gesamtNode.selectSingleNode("gesamt_uebertragen/text()")));

            answer.setGesamt(gesamt);
        }

        Anbieter anbieter;
        Immobilie immobilie;
        String anbieterNr;
        Map<String, Anbieter> anbieterMap = new HashMap<String, Anbieter>();

        // read 'anbieter[n]'
        for (Node anbieterNode : root.selectNodes("anbieter")) {

            // read or detect 'anbieternr' of this 'anbieter'
            anbieterNr = readNode(anbieterNode.selectSingleNode("anbieternr/text()"));
            if (anbieterNr == null || anbieterNr.trim().length() == 0) {
                // A missing, empty or blank anbieternr is mapped to "0", so all such providers are
                // merged into one Anbieter with that number.
                anbieterNr = "0"; // fallback
                LOGGER.warn("No matching <anbieternr> was found, fallback to <anbieternr>0</anbieternr>!");
            } else {
                // The trimmed value is the map key, so " 12 " and "12" end up in the same
                // Anbieter.
                anbieterNr = anbieterNr.trim();
            }
            anbieter = null;
            // Repeated anbieter elements with the same number are merged, and their immobilie
            // responses are appended to one list in document order.
            if (anbieterMap.containsKey(anbieterNr)) {
                anbieter = anbieterMap.get(anbieterNr);
            } else {
                anbieter = new Anbieter(anbieterNr);
                anbieterMap.put(anbieter.getNr(), anbieter);
            }

            // read 'immobilie[n]'
            for (Node immobilieNode : anbieterNode.selectNodes("immobilie")) {
                immobilie = new Immobilie();

                // Each field is read in its own try block, so a failure on one field is logged and
                // the remaining fields of the same immobilie are still read.
                try {
                    immobilie.setAntwortArt(readNode(immobilieNode.selectSingleNode("antwort/@art")));
                } catch (Exception e) {
                    LOGGER.warn("Can't read <antwort art=\"XXXXXXXXX\" />!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                try {
                    immobilie.setMessage(readNode(immobilieNode.selectSingleNode("meldung/freitext/text()")));
                } catch (Exception e) {
                    LOGGER.warn("Can't read <meldung><freitext/></meldung>!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                try {
                    immobilie.setExposeId(readNode(immobilieNode.selectSingleNode("expose_id/text()")));
                } catch (Exception e) {
                    LOGGER.warn("Can't read <expose_id/>!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                try {
                    immobilie.setObjektNrExtern(readNode(immobilieNode.selectSingleNode("objektnr_extern/text()")));
                } catch (Exception e) {
                    LOGGER.warn("Can't read <objektnr_extern/>!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                try {
                    immobilie.setObjektNrIntern(readNode(immobilieNode.selectSingleNode("objektnr_intern/text()")));
                } catch (Exception e) {
                    LOGGER.warn("Can't read <objektnr_intern/>!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                try {
                    // read 'openimmo_obid' or if not available try 'immoxml_obid'
                    String objektId = readNode(immobilieNode.selectSingleNode("openimmo_obid/text()"));
                    // immoxml_obid is only consulted when openimmo_obid is absent entirely; an
                    // empty openimmo_obid element yields an empty id and stops the fallback.
                    if (objektId == null) {
                        objektId = readNode(immobilieNode.selectSingleNode("immoxml_obid/text()"));
                    }
                    immobilie.setObjektId(objektId);
                } catch (Exception e) {
                    e.printStackTrace(System.out);
                    LOGGER.warn("Can't read <openimmo_obid/> or <immoxml_obid/>!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }

                anbieter.getImmobilie().add(immobilie);
            }
        }

        // The result order follows HashMap iteration, not document order, so callers must not rely
        // on the order of providers.
        for (Anbieter anb : anbieterMap.values()) {
            answer.getAnbieter().add(anb);
        }

        return answer;
    }

    private static String readNode(Node node) {
        // The text of an absent node is reported as null rather than an empty string, which the
        // callers use to tell a missing element from an empty one.
        return node != null ? node.getText() : null;
    }

    public void setGesamt(Gesamt value) {
        this.gesamt = value;
    }

    /**
     * Information of an OpenImmo import partner.
     */
    public static class Anbieter {
        private String nr = null;

        private List<Immobilie> immobilie = null;

        /** Creates a new instance of {@link Anbieter}. */
        public Anbieter() {
            this(null);
        }

        /**
         * Creates a new instance of {@link Anbieter} with an account id.
         * 
         * @param nr
         *            the account id
         */
        public Anbieter(String nr) {
            this.nr = nr;
            // The list is always created here, so getImmobilie() never returns null, even for the
            // no-argument constructor.
            this.immobilie = new ArrayList<OpenImmoAnswer.Immobilie>();
        }

        /**
         * List of {@link Immobilie} responses of this provider.
         */
        public List<Immobilie> getImmobilie() {
            return this.immobilie;
        }

        /**
         * The anbieternr identifies the account partially. For example to
         * allocate jobs in a big system.
         */
        public String getNr() {
            return this.nr;
        }

        /**
         * The anbieternr identifies the account partially. For example to
         * allocate jobs in a big system.
         */
        public void setNr(String nr) {
            // Unlike the constructor, this setter trims, so a value given to the constructor is
            // stored exactly as passed.
            this.nr = nr != null ? nr.trim() : null;
        }
    }

    /**
     * Statistic about all processed jobs ( all processed immobilie tags).
     */
    public static class Gesamt {
        private long gesamtUebertragen = 0;

        private long neu = 0;

        private long geaendert = 0;

        private long identisch = 0;

        private long fehler = 0;

        /**
         * Creates a new instance of {@link Gesamt}.
         */
        public Gesamt() {
        }

        /**
         * Amount of not importable 'immobile' jobs.
         */
        public long getFehler() {
            return this.fehler;
        }

        /**
         * Amount of modified 'immobile' jobs.
         */
        public long getGeaendert() {
            return this.geaendert;
        }

        /**
         * Amount of all transfered 'immobile' jobs.
         */
        public long getGesamtUebertragen() {
            return this.gesamtUebertragen;
        }

        /**
         * Amount of identical 'immobile' jobs.
         */
        public long getIdentisch() {
            return this.identisch;
        }

        /**
         * Amount of new 'immobile' jobs.
         */
        public long getNeu() {
            return this.neu;
        }

        /**
         * Amount of not importable 'immobile' jobs.
         */
        public void setFehler(String fehler) {
            // Unparseable text, including null or text with surrounding spaces such as " 5", is
            // stored as 0 rather than raising an error.
            try {
                setFehler(Long.valueOf(fehler).longValue());
            } catch (NumberFormatException e) {
                setFehler(0);
            }
        }

        /**
         * Amount of not importable 'immobile' jobs.
         */
        public void setFehler(long fehler) {
            // Negative counts are clamped to 0, so this counter never holds a negative value.
            this.fehler = fehler > 0 ? fehler : 0;
        }

        /**
         * Amount of modified 'immobile' jobs.
         */
        public void setGeaendert(String geaendert) {
            try {
                setGeaendert(Long.valueOf(geaendert).longValue());
            } catch (NumberFormatException e) {
                setGeaendert(0);
            }
        }

        /**
         * Amount of modified 'immobile' jobs.
         */
        public void setGeaendert(long geaendert) {
            this.geaendert = geaendert > 0 ? geaendert : 0;
        }

        /**
         * Amount of all transfered 'immobile' jobs.
         */
        public void setGesamtUebertragen(String gesamtUebertragen) {
            try {
                setGesamtUebertragen(Long.valueOf(gesamtUebertragen).longValue());
            } catch (NumberFormatException e) {
                setGesamtUebertragen(0);
            }
        }

        /**
         * Amount of all transfered 'immobile' jobs.
         */
        public void setGesamtUebertragen(long gesamtUebertragen) {
            this.gesamtUebertragen = gesamtUebertragen > 0 ? gesamtUebertragen : 0;
        }

        /**
         * Amount of identical 'immobile' jobs.
         */
        public void setIdentisch(String identisch) {
            try {
                setIdentisch(Long.valueOf(identisch).longValue());
            } catch (NumberFormatException e) {
                setIdentisch(0);
            }
        }

        /**
         * Amount of identical 'immobile' jobs.
         */
        public void setIdentisch(long identisch) {
            this.identisch = identisch > 0 ? identisch : 0;
        }

        /**
         * Amount of new 'immobile' jobs.
         */
        public void setNeu(String neu) {
            try {
                setNeu(Long.valueOf(neu).longValue());
            } catch (NumberFormatException e) {
                setNeu(0);
            }
        }

        /**
         * Amount of new 'immobile' jobs.
         */
        public void setNeu(long neu) {
            this.neu = neu > 0 ? neu : 0;
        }
    }

    /**
     * These response is send from the system for each single 'immobile' job
     * to the anbieter after each job of paket, that contains 'immobilie'
     * jobs.
     */
    public static class Immobilie {
        private String antwortArt = null;

        private String message = null;

        private String exposeId = null;

        private String objektNrExtern = null;

        private String objektNrIntern = null;

        private String objektId = null;

        /**
         * FEHLER for process error (e.g. import not possible, MAPPING
         * ERROR) or OK for successful transfer.<br>
         * <em>Restriction:</em> color="red"
         */
        public String getAntwortArt() {
            return this.antwortArt;
        }

        /**
         * Exposeid of the imported object from the evaluation
         * system.<br>
         * <em>Restriction:</em> color="darkblue"
         */
        public String getExposeId() {
            return this.exposeId;
        }

        /**
         * MAPPING ERROR (e.g. import not possible) in the field 'meldung'
         * for recording daily to keep the client informed, or OK.
         */
        public String getMessage() {
            return this.message;
        }

        /**
         * Is identical to objektnr_extern, but the attribute name is
         * required due to the compatibility to old systems.<br>
         * <em>Restriction:</em> color="darkblue"
         */
        public String getObjektId() {
            return this.objektId;
        }

        /**
         * External object number of provider.<br>
         * <em>Restriction:</em> color="red"
         */
        public String getObjektNrExtern() {
            return this.objektNrExtern;
        }

        /**
         * Internal customer-id in the system.<br>
         * <em>Restriction:</em> color="darkblue"
         */
        public String getObjektNrIntern() {
            return this.objektNrIntern;
        }

        /**
         * Is this a result of a processing 'error', aka
         * 'antwortart="FEHLER"'?
         */
        public boolean isFEHLER() {
            // The comparison ignores case and is null-tolerant; when art is missing, both
            // isFEHLER() and isOK() return false.
            return "FEHLER".equalsIgnoreCase(getAntwortArt());
        }

        /**
         * Is this a result of a processing 'no error', aka
         * 'antwortart="OK"'?
         */
        public boolean isOK() {
            return "OK".equalsIgnoreCase(getAntwortArt());
        }

        /**
         * FEHLER for process error (e.g. import not possible, MAPPING
         * ERROR) or OK for successful transfer.<br>
         * <em>Restriction:</em> color="red"
         */
        public void setAntwortArt(String antwortArt) {
            // All setters trim surrounding whitespace and keep null as null, so an empty element
            // stays as an empty string.
            this.antwortArt = antwortArt != null ? antwortArt.trim() : null;
        }

        /**
         * Exposeid of the imported object from the evaluation
         * system.<br>
         * <em>Restriction:</em> color="darkblue"
         */
        public void setExposeId(String exposeId) {
            this.exposeId = exposeId != null ? exposeId.trim() : null;
        }

        /**
         * MAPPING ERROR (e.g. import not possible) in the field 'meldung'
         * for recording daily to keep the client informed, or OK.
         */
        public void setMessage(String message) {
            this.message = message != null ? message.trim() : null;
        }

        /**
         * Is identical to objektnr_extern, but the attribute name is
         * required due to the compatibility to old systems.<br>
         * <em>Restriction:</em> color="darkblue"
         */
        public void setObjektId(String objektId) {
            this.objektId = objektId != null ? objektId.trim() : null;
        }

        /**
         * External object number of provider.<br>
         * <em>Restriction:</em> color="red"
         */
        public void setObjektNrExtern(String objektNrExtern) {
            this.objektNrExtern = objektNrExtern != null ? objektNrExtern.trim() : null;
        }

        /**
         * Internal customer-id in the system.<br>
         * <em>Restriction:</em> color="darkblue"
         */
        public void setObjektNrIntern(String objektNrIntern) {
            this.objektNrIntern = objektNrIntern != null ? objektNrIntern.trim() : null;
        }
    }
}
