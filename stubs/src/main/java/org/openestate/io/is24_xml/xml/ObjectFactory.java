// Replacement for org.openestate.io.is24_xml.xml.ObjectFactory, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the beans and elements of the IS24-XML format.
 */
@XmlRegistry
public class ObjectFactory {

   private final static String NS = "http://www.immobilienscout24.de/immobilientransfer";

   public AmtsgerichtTyp createAmtsgerichtTyp() {
      return new AmtsgerichtTyp();
   }

   public Anlageobjekt.Type createAnlageobjektType() {
      return new Anlageobjekt.Type();
   }

   @XmlElementDecl(namespace = NS, name = "Anlageobjekt", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public Anlageobjekt createAnlageobjekt(Anlageobjekt.Type value) {
      return new Anlageobjekt(value);
   }

   public BefeuerungsArtTyp createBefeuerungsArtTyp() {
      return new BefeuerungsArtTyp();
   }

   public BueroPraxis.Type createBueroPraxisType() {
      return new BueroPraxis.Type();
   }

   @XmlElementDecl(namespace = NS, name = "BueroPraxis", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public BueroPraxis createBueroPraxis(BueroPraxis.Type value) {
      return new BueroPraxis(value);
   }

   public Einzelhandel.Type createEinzelhandelType() {
      return new Einzelhandel.Type();
   }

   @XmlElementDecl(namespace = NS, name = "Einzelhandel", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public Einzelhandel createEinzelhandel(Einzelhandel.Type value) {
      return new Einzelhandel(value);
   }

   public EnergieausweisTyp createEnergieausweisTyp() {
      return new EnergieausweisTyp();
   }

   public GarageKauf.Type createGarageKaufType() {
      return new GarageKauf.Type();
   }

   @XmlElementDecl(namespace = NS, name = "GarageKauf", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public GarageKauf createGarageKauf(GarageKauf.Type value) {
      return new GarageKauf(value);
   }

   public GarageMiete.Type createGarageMieteType() {
      return new GarageMiete.Type();
   }

   @XmlElementDecl(namespace = NS, name = "GarageMiete", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public GarageMiete createGarageMiete(GarageMiete.Type value) {
      return new GarageMiete(value);
   }

   public Gastronomie.Type createGastronomieType() {
      return new Gastronomie.Type();
   }

   @XmlElementDecl(namespace = NS, name = "Gastronomie", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public Gastronomie createGastronomie(Gastronomie.Type value) {
      return new Gastronomie(value);
   }

   public GrundstueckGewerbe.Type createGrundstueckGewerbeType() {
      return new GrundstueckGewerbe.Type();
   }

   @XmlElementDecl(namespace = NS, name = "GrundstueckGewerbe", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public GrundstueckGewerbe createGrundstueckGewerbe(GrundstueckGewerbe.Type value) {
      return new GrundstueckGewerbe(value);
   }

   public GrundstueckGewerbeEmpfohleneNutzung createGrundstueckGewerbeEmpfohleneNutzung() {
      return new GrundstueckGewerbeEmpfohleneNutzung();
   }

   public GrundstueckWohnenEmpfohleneNutzung createGrundstueckWohnenEmpfohleneNutzung() {
      return new GrundstueckWohnenEmpfohleneNutzung();
   }

   public GrundstueckWohnenKauf.Type createGrundstueckWohnenKaufType() {
      return new GrundstueckWohnenKauf.Type();
   }

   @XmlElementDecl(namespace = NS, name = "GrundstueckWohnenKauf", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public GrundstueckWohnenKauf createGrundstueckWohnenKauf(GrundstueckWohnenKauf.Type value) {
      return new GrundstueckWohnenKauf(value);
   }

   public GrundstueckWohnenMiete.Type createGrundstueckWohnenMieteType() {
      return new GrundstueckWohnenMiete.Type();
   }

   @XmlElementDecl(namespace = NS, name = "GrundstueckWohnenMiete", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public GrundstueckWohnenMiete createGrundstueckWohnenMiete(GrundstueckWohnenMiete.Type value) {
      return new GrundstueckWohnenMiete(value);
   }

   public HalleProduktion.Type createHalleProduktionType() {
      return new HalleProduktion.Type();
   }

   @XmlElementDecl(namespace = NS, name = "HalleProduktion", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public HalleProduktion createHalleProduktion(HalleProduktion.Type value) {
      return new HalleProduktion(value);
   }

   public HausKauf.Type createHausKaufType() {
      return new HausKauf.Type();
   }

   @XmlElementDecl(namespace = NS, name = "HausKauf", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public HausKauf createHausKauf(HausKauf.Type value) {
      return new HausKauf(value);
   }

   public HausMiete.Type createHausMieteType() {
      return new HausMiete.Type();
   }

   @XmlElementDecl(namespace = NS, name = "HausMiete", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public HausMiete createHausMiete(HausMiete.Type value) {
      return new HausMiete(value);
   }

   public HebeanlageTyp createHebeanlageTyp() {
      return new HebeanlageTyp();
   }

   @XmlElementDecl(namespace = NS, name = "IS24ImmobilienTransfer")
   public IS24ImmobilienTransfer createIS24ImmobilienTransfer(ImmobilienTransferTyp value) {
      return new IS24ImmobilienTransfer(value);
   }

   public ImmobilienAdresseTyp createImmobilienAdresseTyp() {
      return new ImmobilienAdresseTyp();
   }

   public ImmobilienTransferTyp createImmobilienTransferTyp() {
      return new ImmobilienTransferTyp();
   }

   public KontaktAdresseTyp createKontaktAdresseTyp() {
      return new KontaktAdresseTyp();
   }

   public MultimediaAnhangTyp createMultimediaAnhangTyp() {
      return new MultimediaAnhangTyp();
   }

   public SonstigeGewerbe.Type createSonstigeGewerbeType() {
      return new SonstigeGewerbe.Type();
   }

   @XmlElementDecl(namespace = NS, name = "SonstigeGewerbe", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public SonstigeGewerbe createSonstigeGewerbe(SonstigeGewerbe.Type value) {
      return new SonstigeGewerbe(value);
   }

   public VermarktungGarageKaufTyp createVermarktungGarageKaufTyp() {
      return new VermarktungGarageKaufTyp();
   }

   public VermarktungGarageMieteTyp createVermarktungGarageMieteTyp() {
      return new VermarktungGarageMieteTyp();
   }

   public VermarktungGewerbeTyp createVermarktungGewerbeTyp() {
      return new VermarktungGewerbeTyp();
   }

   public VermarktungGewerbeTyp.Kauf createVermarktungGewerbeTypKauf() {
      return new VermarktungGewerbeTyp.Kauf();
   }

   public VermarktungGewerbeTyp.Miete createVermarktungGewerbeTypMiete() {
      return new VermarktungGewerbeTyp.Miete();
   }

   public VermarktungGewerbeTyp2 createVermarktungGewerbeTyp2() {
      return new VermarktungGewerbeTyp2();
   }

   public VermarktungGewerbeTyp2.Miete createVermarktungGewerbeTyp2Miete() {
      return new VermarktungGewerbeTyp2.Miete();
   }

   public VermarktungGrundstueckGewerbeTyp createVermarktungGrundstueckGewerbeTyp() {
      return new VermarktungGrundstueckGewerbeTyp();
   }

   public VermarktungGrundstueckGewerbeTyp.Erbpacht createVermarktungGrundstueckGewerbeTypErbpacht() {
      return new VermarktungGrundstueckGewerbeTyp.Erbpacht();
   }

   public VermarktungGrundstueckGewerbeTyp.Kauf createVermarktungGrundstueckGewerbeTypKauf() {
      return new VermarktungGrundstueckGewerbeTyp.Kauf();
   }

   public VermarktungGrundstueckGewerbeTyp.Miete createVermarktungGrundstueckGewerbeTypMiete() {
      return new VermarktungGrundstueckGewerbeTyp.Miete();
   }

   public VermarktungGrundstueckGewerbeTyp.Pacht createVermarktungGrundstueckGewerbeTypPacht() {
      return new VermarktungGrundstueckGewerbeTyp.Pacht();
   }

   public VermarktungGrundstueckWohnenKaufTyp createVermarktungGrundstueckWohnenKaufTyp() {
      return new VermarktungGrundstueckWohnenKaufTyp();
   }

   public VermarktungGrundstueckWohnenKaufTyp.Erbpacht createVermarktungGrundstueckWohnenKaufTypErbpacht() {
      return new VermarktungGrundstueckWohnenKaufTyp.Erbpacht();
   }

   public VermarktungGrundstueckWohnenKaufTyp.Kauf createVermarktungGrundstueckWohnenKaufTypKauf() {
      return new VermarktungGrundstueckWohnenKaufTyp.Kauf();
   }

   public VermarktungGrundstueckWohnenMieteTyp createVermarktungGrundstueckWohnenMieteTyp() {
      return new VermarktungGrundstueckWohnenMieteTyp();
   }

   public VermarktungGrundstueckWohnenMieteTyp.Miete createVermarktungGrundstueckWohnenMieteTypMiete() {
      return new VermarktungGrundstueckWohnenMieteTyp.Miete();
   }

   public VermarktungGrundstueckWohnenMieteTyp.Pacht createVermarktungGrundstueckWohnenMieteTypPacht() {
      return new VermarktungGrundstueckWohnenMieteTyp.Pacht();
   }

   public VermarktungWGZimmerTyp createVermarktungWGZimmerTyp() {
      return new VermarktungWGZimmerTyp();
   }

   public VermarktungWohnKaufTyp createVermarktungWohnKaufTyp() {
      return new VermarktungWohnKaufTyp();
   }

   public VermarktungWohnMieteTyp createVermarktungWohnMieteTyp() {
      return new VermarktungWohnMieteTyp();
   }

   public VersteigerungsterminTyp createVersteigerungsterminTyp() {
      return new VersteigerungsterminTyp();
   }

   public WAZ.Type createWAZType() {
      return new WAZ.Type();
   }

   @XmlElementDecl(namespace = NS, name = "WAZ", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public WAZ createWAZ(WAZ.Type value) {
      return new WAZ(value);
   }

   public WGZimmer.Type createWGZimmerType() {
      return new WGZimmer.Type();
   }

   @XmlElementDecl(namespace = NS, name = "WGZimmer", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public WGZimmer createWGZimmer(WGZimmer.Type value) {
      return new WGZimmer(value);
   }

   public WohnungKauf.Type createWohnungKaufType() {
      return new WohnungKauf.Type();
   }

   @XmlElementDecl(namespace = NS, name = "WohnungKauf", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public WohnungKauf createWohnungKauf(WohnungKauf.Type value) {
      return new WohnungKauf(value);
   }

   public WohnungMiete.Type createWohnungMieteType() {
      return new WohnungMiete.Type();
   }

   @XmlElementDecl(namespace = NS, name = "WohnungMiete", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public WohnungMiete createWohnungMiete(WohnungMiete.Type value) {
      return new WohnungMiete(value);
   }

   public Zwangsversteigerung.Type createZwangsversteigerungType() {
      return new Zwangsversteigerung.Type();
   }

   @XmlElementDecl(namespace = NS, name = "Zwangsversteigerung", substitutionHeadNamespace = NS, substitutionHeadName = "Immobilie")
   public Zwangsversteigerung createZwangsversteigerung(Zwangsversteigerung.Type value) {
      return new Zwangsversteigerung(value);
   }

   @XmlElementDecl(namespace = NS, name = "Immobilie")
   public JAXBElement<ImmobilieBaseTyp> createImmobilie(ImmobilieBaseTyp value) {
      return new JAXBElement<>(new QName(NS, "Immobilie"), ImmobilieBaseTyp.class, null, value);
   }

   /**
    * The stub declares ApiSuchfeld1 to ApiSuchfeld3 with no scope, as global elements. In the
    * library, the factory method's name marks them as scoped to ApiSuchfelderTyp. So a JAXBContext
    * built on this stub also takes them as top-level elements of the namespace.
    */
   @XmlElementDecl(namespace = NS, name = "ApiSuchfeld1")
   public JAXBElement<String> createApiSuchfelderTypApiSuchfeld1(String value) {
      return new JAXBElement<>(new QName(NS, "ApiSuchfeld1"), String.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "ApiSuchfeld2")
   public JAXBElement<String> createApiSuchfelderTypApiSuchfeld2(String value) {
      return new JAXBElement<>(new QName(NS, "ApiSuchfeld2"), String.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "ApiSuchfeld3")
   public JAXBElement<String> createApiSuchfelderTypApiSuchfeld3(String value) {
      return new JAXBElement<>(new QName(NS, "ApiSuchfeld3"), String.class, null, value);
   }

   /**
    * Erdwaerme through Strom are declared global here, with no scope. The library scopes them to
    * BefeuerungsArtTyp. In this stub they can therefore also be unmarshalled as top-level
    * elements, each giving a JAXBElement<Object>.
    */
   @XmlElementDecl(namespace = NS, name = "Erdwaerme")
   public JAXBElement<Object> createBefeuerungsArtTypErdwaerme(Object value) {
      return new JAXBElement<>(new QName(NS, "Erdwaerme"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Fernwaerme")
   public JAXBElement<Object> createBefeuerungsArtTypFernwaerme(Object value) {
      return new JAXBElement<>(new QName(NS, "Fernwaerme"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Gas")
   public JAXBElement<Object> createBefeuerungsArtTypGas(Object value) {
      return new JAXBElement<>(new QName(NS, "Gas"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "KeineAngabe")
   public JAXBElement<Object> createBefeuerungsArtTypKeineAngabe(Object value) {
      return new JAXBElement<>(new QName(NS, "KeineAngabe"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Kohle")
   public JAXBElement<Object> createBefeuerungsArtTypKohle(Object value) {
      return new JAXBElement<>(new QName(NS, "Kohle"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Oel")
   public JAXBElement<Object> createBefeuerungsArtTypOel(Object value) {
      return new JAXBElement<>(new QName(NS, "Oel"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Pelletheizung")
   public JAXBElement<Object> createBefeuerungsArtTypPelletheizung(Object value) {
      return new JAXBElement<>(new QName(NS, "Pelletheizung"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Solarheizung")
   public JAXBElement<Object> createBefeuerungsArtTypSolarheizung(Object value) {
      return new JAXBElement<>(new QName(NS, "Solarheizung"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Strom")
   public JAXBElement<Object> createBefeuerungsArtTypStrom(Object value) {
      return new JAXBElement<>(new QName(NS, "Strom"), Object.class, null, value);
   }

   /**
    * Lastenaufzug is global in this stub. The library scopes it to Einzelhandel.Type.
    */
   @XmlElementDecl(namespace = NS, name = "Lastenaufzug")
   public JAXBElement<HebeanlageTyp> createEinzelhandelTypeLastenaufzug(HebeanlageTyp value) {
      return new JAXBElement<>(new QName(NS, "Lastenaufzug"), HebeanlageTyp.class, null, value);
   }

   /**
    * These names are global in this stub, while the library scopes them to
    * GrundstueckEmpfohleneNutzung. Only Gastronomie carries that scope here, because a global
    * Gastronomie is already declared for the substitution element.
    */
   @XmlElementDecl(namespace = NS, name = "Ackerland")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungAckerland(Object value) {
      return new JAXBElement<>(new QName(NS, "Ackerland"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Bauerwartungsland")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungBauerwartungsland(Object value) {
      return new JAXBElement<>(new QName(NS, "Bauerwartungsland"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Bootsstaende")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungBootsstaende(Object value) {
      return new JAXBElement<>(new QName(NS, "Bootsstaende"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Buero")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungBuero(Object value) {
      return new JAXBElement<>(new QName(NS, "Buero"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Camping")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungCamping(Object value) {
      return new JAXBElement<>(new QName(NS, "Camping"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Doppelhaus")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungDoppelhaus(Object value) {
      return new JAXBElement<>(new QName(NS, "Doppelhaus"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Einfamilienhaus")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungEinfamilienhaus(Object value) {
      return new JAXBElement<>(new QName(NS, "Einfamilienhaus"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "EinzelhandelGross")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungEinzelhandelGross(Object value) {
      return new JAXBElement<>(new QName(NS, "EinzelhandelGross"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "EinzelhandelKlein")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungEinzelhandelKlein(Object value) {
      return new JAXBElement<>(new QName(NS, "EinzelhandelKlein"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Garagen")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungGaragen(Object value) {
      return new JAXBElement<>(new QName(NS, "Garagen"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Garten")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungGarten(Object value) {
      return new JAXBElement<>(new QName(NS, "Garten"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Gastronomie", scope = GrundstueckEmpfohleneNutzung.class)
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungGastronomie(Object value) {
      return new JAXBElement<>(new QName(NS, "Gastronomie"), Object.class, GrundstueckEmpfohleneNutzung.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Gewerbe")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungGewerbe(Object value) {
      return new JAXBElement<>(new QName(NS, "Gewerbe"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Hotel")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungHotel(Object value) {
      return new JAXBElement<>(new QName(NS, "Hotel"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Industrie")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungIndustrie(Object value) {
      return new JAXBElement<>(new QName(NS, "Industrie"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "KeineBebauung")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungKeineBebauung(Object value) {
      return new JAXBElement<>(new QName(NS, "KeineBebauung"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Kleingewerbe")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungKleingewerbe(Object value) {
      return new JAXBElement<>(new QName(NS, "Kleingewerbe"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Lager")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungLager(Object value) {
      return new JAXBElement<>(new QName(NS, "Lager"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Mehrfamilienhaus")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungMehrfamilienhaus(Object value) {
      return new JAXBElement<>(new QName(NS, "Mehrfamilienhaus"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Obstpflanzung")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungObstpflanzung(Object value) {
      return new JAXBElement<>(new QName(NS, "Obstpflanzung"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Parkhaus")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungParkhaus(Object value) {
      return new JAXBElement<>(new QName(NS, "Parkhaus"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Produktion")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungProduktion(Object value) {
      return new JAXBElement<>(new QName(NS, "Produktion"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Reihenhaus")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungReihenhaus(Object value) {
      return new JAXBElement<>(new QName(NS, "Reihenhaus"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Stellplaetze")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungStellplaetze(Object value) {
      return new JAXBElement<>(new QName(NS, "Stellplaetze"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Villa")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungVilla(Object value) {
      return new JAXBElement<>(new QName(NS, "Villa"), Object.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Wald")
   public JAXBElement<Object> createGrundstueckEmpfohleneNutzungWald(Object value) {
      return new JAXBElement<>(new QName(NS, "Wald"), Object.class, null, value);
   }

   /**
    * ApiSuchfelder is global in this stub. The library scopes it to ImmobilieBaseTyp.
    */
   @XmlElementDecl(namespace = NS, name = "ApiSuchfelder")
   public JAXBElement<ApiSuchfelderTyp> createImmobilieBaseTypApiSuchfelder(ApiSuchfelderTyp value) {
      return new JAXBElement<>(new QName(NS, "ApiSuchfelder"), ApiSuchfelderTyp.class, null, value);
   }

   @XmlElementDecl(namespace = NS, name = "Miete", scope = VermarktungGewerbeTyp.class)
   public JAXBElement<VermarktungGewerbeTyp.Miete> createVermarktungGewerbeTypMiete(VermarktungGewerbeTyp.Miete value) {
      return new JAXBElement<>(new QName(NS, "Miete"), VermarktungGewerbeTyp.Miete.class, VermarktungGewerbeTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Kauf", scope = VermarktungGewerbeTyp.class)
   public JAXBElement<VermarktungGewerbeTyp.Kauf> createVermarktungGewerbeTypKauf(VermarktungGewerbeTyp.Kauf value) {
      return new JAXBElement<>(new QName(NS, "Kauf"), VermarktungGewerbeTyp.Kauf.class, VermarktungGewerbeTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Kauf", scope = VermarktungGewerbeTyp2.class)
   public JAXBElement<Object> createVermarktungGewerbeTyp2Kauf(Object value) {
      return new JAXBElement<>(new QName(NS, "Kauf"), Object.class, VermarktungGewerbeTyp2.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Erbpacht", scope = VermarktungGrundstueckGewerbeTyp.class)
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Erbpacht> createVermarktungGrundstueckGewerbeTypErbpacht(VermarktungGrundstueckGewerbeTyp.Erbpacht value) {
      return new JAXBElement<>(new QName(NS, "Erbpacht"), VermarktungGrundstueckGewerbeTyp.Erbpacht.class, VermarktungGrundstueckGewerbeTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Kauf", scope = VermarktungGrundstueckGewerbeTyp.class)
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Kauf> createVermarktungGrundstueckGewerbeTypKauf(VermarktungGrundstueckGewerbeTyp.Kauf value) {
      return new JAXBElement<>(new QName(NS, "Kauf"), VermarktungGrundstueckGewerbeTyp.Kauf.class, VermarktungGrundstueckGewerbeTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Miete", scope = VermarktungGrundstueckGewerbeTyp.class)
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Miete> createVermarktungGrundstueckGewerbeTypMiete(VermarktungGrundstueckGewerbeTyp.Miete value) {
      return new JAXBElement<>(new QName(NS, "Miete"), VermarktungGrundstueckGewerbeTyp.Miete.class, VermarktungGrundstueckGewerbeTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Pacht", scope = VermarktungGrundstueckGewerbeTyp.class)
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Pacht> createVermarktungGrundstueckGewerbeTypPacht(VermarktungGrundstueckGewerbeTyp.Pacht value) {
      return new JAXBElement<>(new QName(NS, "Pacht"), VermarktungGrundstueckGewerbeTyp.Pacht.class, VermarktungGrundstueckGewerbeTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Erbpacht", scope = VermarktungGrundstueckWohnenKaufTyp.class)
   public JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Erbpacht> createVermarktungGrundstueckWohnenKaufTypErbpacht(VermarktungGrundstueckWohnenKaufTyp.Erbpacht value) {
      return new JAXBElement<>(new QName(NS, "Erbpacht"), VermarktungGrundstueckWohnenKaufTyp.Erbpacht.class, VermarktungGrundstueckWohnenKaufTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Kauf", scope = VermarktungGrundstueckWohnenKaufTyp.class)
   public JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Kauf> createVermarktungGrundstueckWohnenKaufTypKauf(VermarktungGrundstueckWohnenKaufTyp.Kauf value) {
      return new JAXBElement<>(new QName(NS, "Kauf"), VermarktungGrundstueckWohnenKaufTyp.Kauf.class, VermarktungGrundstueckWohnenKaufTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Miete", scope = VermarktungGrundstueckWohnenMieteTyp.class)
   public JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Miete> createVermarktungGrundstueckWohnenMieteTypMiete(VermarktungGrundstueckWohnenMieteTyp.Miete value) {
      return new JAXBElement<>(new QName(NS, "Miete"), VermarktungGrundstueckWohnenMieteTyp.Miete.class, VermarktungGrundstueckWohnenMieteTyp.class, value);
   }

   @XmlElementDecl(namespace = NS, name = "Pacht", scope = VermarktungGrundstueckWohnenMieteTyp.class)
   public JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Pacht> createVermarktungGrundstueckWohnenMieteTypPacht(VermarktungGrundstueckWohnenMieteTyp.Pacht value) {
      return new JAXBElement<>(new QName(NS, "Pacht"), VermarktungGrundstueckWohnenMieteTyp.Pacht.class, VermarktungGrundstueckWohnenMieteTyp.class, value);
   }

}
