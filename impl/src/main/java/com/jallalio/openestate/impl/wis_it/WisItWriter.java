/*
 * Maps OpenEstate agency or transfer data onto the WIS-IT XML object tree. Both convertToXmlObject
 * variants start from an empty root, put the agent in as the user element, and pass each estate
 * through convertEstate. An estate that reports errors is recorded with putErrors under its id and
 * left out of the output, while the others are added to OBJEKTE. The transfer variant also adds
 * bare deletion entries for removed estate ids. ANZAHL is set last to the number of objects
 * written. The energy-certificate flag is instance state that convertEstate reads whenever it
 * builds the German and Italian description texts.
 */
package com.jallalio.openestate.impl.wis_it;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.features.UndergroundLevel;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.CubatureVolume;
import com.jallalio.openestate.impl.attribs.measures.GrossArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.prices.Conventioned;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.wis_it.WisItDocument;
import org.openestate.io.wis_it.WisItUtils;
import org.openestate.io.wis_it.xml.AreaType;
import org.openestate.io.wis_it.xml.EnergyEfficencyClass;
import org.openestate.io.wis_it.xml.HeatingType;
import org.openestate.io.wis_it.xml.MarketingType;
import org.openestate.io.wis_it.xml.ObjectFactory;
import org.openestate.io.wis_it.xml.ObjectType;
import org.openestate.io.wis_it.xml.PropertyType;
import org.openestate.io.wis_it.xml.WIS;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exports estates using the data-format of WIS-IT.
 */
public class WisItWriter
        extends AbstractXmlWriter<WisItDocument,WIS> {

    /**
     * Logger for this class.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(
            WisItWriter.class);

    /**
     * Factory to create new XML objects.
     */
    private final static ObjectFactory FACTORY = WisItUtils.getFactory();

    /**
     * Maximum number of images that can be written for every real estate.
     */
    public final static int MAX_IMAGES_PER_OBJECT = 10;

    /**
     * Maximum number of documents that can be written for every real estate.
     */
    public final static int MAX_DOCUMENTS_PER_OBJECT = 3;

    /**
     * Should the energy certificate be appended to the description?
     */
    private boolean energyCertificateAppendedToDescription = false;

    /**
     * Creates a new export writer.
     */
    public WisItWriter() {
        // Delegates to the locale constructor, so the default language is applied the same way on
        // both paths.
        this( OpenEstateUtils.DEFAULT_LOCALE );
    }

    /**
     * Creates a new export writer.
     * @param openEstateLanguage language of the input data
     */
    public WisItWriter( Locale openEstateLanguage ) {
        // A null argument falls back to the default locale, so the later language-dependent
        // lookups (floor, availability, build year) always receive a locale from this constructor.
        setOpenEstateLanguage( openEstateLanguage != null    
                ? openEstateLanguage : OpenEstateUtils.DEFAULT_LOCALE );
    }

    /**
     * Converts an agent to the WIS-format.
     * @param agent an agent
     * @return the given agent converted to the WIS-format
     */
    protected WIS.BENUTZER convertAgent( AgentImpl agent ) {
        // Only the agent id is carried over, as KDNR of the WIS user element; no other agent data
        // is written.
        WIS.BENUTZER output = FACTORY.createWISBENUTZER();
        output.setKDNR( agent.getId() );
        return output;
    }

    /**
     * Converts a real estate to the WIS-format.
     * @param input a real estate
     * @param errors a list for output messages about any errors that may occurred 
     *        while parsing the input object
     * @return the given real estate converted to the WIS-format or {@code null} 
     *         if an error occurred 
     */
    protected ObjectType convertEstate( EstateImpl input, List<String> errors ) {
        /*
         * Erzeugen des Element-Objektes
         */
        ObjectType output = FACTORY.createObjectType();

        /*
         * GueltigBis
         */
        Calendar calendar = Calendar.getInstance();
        // The validity end is the estate's publish end if one is set; otherwise it is the current
        // time plus six months, since the calendar starts at now.
        if ( input.getPublishEnd() != null ) {
            calendar.setTime( input.getPublishEnd() );
        } else {
            calendar.add( Calendar.MONTH, 6 );
        }
        output.setGUELTIGBIS( calendar );

        /*
         * Immobilienart
         */
        List<OpenEstateType> typePath = Arrays.asList( 
                input.getType().getParentPath() );
        // The checks run in a fixed order over the whole parent path, and the first match wins.
        // For example, a path containing both TERRACED_HOUSE and HOUSE yields REIHENHAUS, because
        // that check comes before HOUSE. Any exception raised while mapping is also turned into an
        // error and a null result.
        try {
            PropertyType type = null;
            if ( typePath.contains(OpenEstateType.FARM) ) {
                type = PropertyType.BAUERNHOF;
            } else if ( typePath.contains(OpenEstateType.OFFICE_SURGERY) ) {
                type = PropertyType.BUERO;
            } else if ( typePath.contains(OpenEstateType.HOSPITALITY_INDUSTRY) ) {
                type = PropertyType.GASTGEWERBEOBJEKT;
            } else if ( typePath.contains(OpenEstateType.RETAIL) ) {
                type = PropertyType.GESCHAEFT;
            } else if ( typePath.contains(OpenEstateType.DEPARTMENT_STORE) 
                    || typePath.contains(OpenEstateType.HALL_WAREHOUSE)
                    || typePath.contains(OpenEstateType.SELF_SERVICE_MARKET)
                    || typePath.contains(OpenEstateType.SHOWROOM)
                    || typePath.contains(OpenEstateType.SALES_AREA) 
                    || typePath.contains(OpenEstateType.CONSUMER_STORE) ) {
                type = PropertyType.GEWERBEHALLE;
            } else if ( typePath.contains(OpenEstateType.TERRACED_HOUSE) ) {
                type = PropertyType.REIHENHAUS;
            } else if ( typePath.contains(OpenEstateType.HOUSE) ) {
                type = PropertyType.EINFAMILIENHAUS;
            } else if ( typePath.contains(OpenEstateType.RESIDENCE) ) {
                type = PropertyType.WOHNUNG;
            } else if ( typePath.contains(OpenEstateType.AGRICULTURAL_FORESTRY_GROUND) ) {
                type = PropertyType.KULTURGRUND;
            } else if ( typePath.contains(OpenEstateType.GENERAL_COMMERCIAL) ) {
                type = PropertyType.GESCHAEFT;
            } else if ( typePath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND) ) {
                type = PropertyType.BAUGRUND;
            } else if ( typePath.contains(OpenEstateType.GENERAL_AGRICULTURE) ) {
                type = PropertyType.KULTURGRUND;
            } else if ( typePath.contains(OpenEstateType.GENERAL_PARKING) ) {
                type = PropertyType.GARAGE;
            } else if ( typePath.contains(OpenEstateType.GENERAL_RESIDENCE) ) {
                type = PropertyType.WOHNUNG;
            }
            // With no matching type the method returns null with an error, and the calling loop
            // then skips the estate because the error list is not empty.
            if ( type == null ) {
                errors.add( "Can't find a matching estate-type for: " 
                        + input.getType() );
                return null;
            }
            output.setIMMOBILIENART( type );
        } catch ( Exception ex ) {
            errors.add( "Can't set estate-type: " + ex.getLocalizedMessage() );
            return null;
        }

        /*
         * Makler- bzw. Mietobjekt
         */
        BigDecimal price;
        // Each accepted action sets MIETEKAUF and picks its own price attribute. Only PURCHASE
        // produces KAUF; rent, lease, emphyteusis and short-term rent all produce MIETE.
        if ( OpenEstateAction.PURCHASE.equals(input.getAction()) ) {
            output.setMIETEKAUF( MarketingType.KAUF );
            price = PurchasePrice.getAsBigDecimal( input );

        } else if ( OpenEstateAction.RENT.equals(input.getAction()) ) {
            output.setMIETEKAUF( MarketingType.MIETE );
            // price: the rent excluding service charges, else the rent including them
            price = RentExcludingServiceCharges.getAsBigDecimal( input );
            // The check uses longValue, so a fractional rent such as 0.5 truncates to 0 and counts
            // as missing, which triggers the fallback to the rent including service charges.
            if ( price == null || price.longValue() < 1 ) {
                price = RentIncludingServiceCharges.getAsBigDecimal( input );
            }

        } else if ( OpenEstateAction.LEASE.equals(input.getAction()) ) {
            output.setMIETEKAUF( MarketingType.MIETE );
            // LEASE and EMPHYTEUSIS both read the lease price.
            price = Lease.getAsBigDecimal( input );

        } else if ( OpenEstateAction.EMPHYTEUSIS.equals(input.getAction()) ) {
            output.setMIETEKAUF( MarketingType.MIETE );
            price = Lease.getAsBigDecimal( input );

        } else if ( OpenEstateAction.SHORT_TERM_RENT.equals(input.getAction()) ) {
            output.setMIETEKAUF( MarketingType.MIETE );
            // Short-term rent reads the flat-rate rent rather than either of the other rent
            // attributes.
            price = RentFlatRate.getAsBigDecimal( input );

        } else {
            // Any other action, including null, ends the conversion with an error, so no price is
            // ever chosen for it.
            errors.add( "Can't find a matching estate-action for: " 
                    + input.getAction() );
            return null;
        }

        /*
         * Preis
         */
        if ( input.isHiddenPrices() ) {
            // With hidden prices PREIS is written as zero and AUFANFRAGE as true. The validity
            // check below is skipped, so such an estate passes even when it has no price at all.
            output.setPREIS( BigDecimal.ZERO );
            output.setAUFANFRAGE( true );
        } else {
            // longValue truncates toward zero, so a price of 0.99 becomes 0 and is rejected, while
            // 1.5 becomes 1 and passes. The error message contains the value or null.
            if ( price == null || price.longValue() < 1 ) {
                errors.add( "Can't find a valid price: " + price );
                return null;
            }
            output.setPREIS( price );
            output.setAUFANFRAGE( false );
        }

        /*
         * Flaechenart (Wohn- bzw. Nutzflaeche)
         */
        AreaType areaType = AreaType.NETTO;
        // Only a positive gross area is reported as BRUTTO. Otherwise the code falls through
        // total, plot, residential, commercial, sales and car-parking area in that order, and any
        // of these is reported as NETTO. For example, gross 0, total null and plot 500 give
        // NUTZFLAECHE 500 NETTO.
        BigDecimal area = GrossArea.getAsBigDecimal( 
                input, AreaValue.Unit.SQM );
        if ( area != null && area.compareTo(BigDecimal.ZERO) > 0 ) {
            areaType = AreaType.BRUTTO;

        } else {
            // compareTo(ZERO) < 1 means the value is zero or negative, so such values count as
            // missing just like null.
            if ( area == null || area.compareTo(BigDecimal.ZERO) < 1 ) {
                area = TotalArea.getAsBigDecimal( input, AreaValue.Unit.SQM );
            }
            if ( area == null || area.compareTo(BigDecimal.ZERO) < 1 ) {
                area = PlotArea.getAsBigDecimal( input, AreaValue.Unit.SQM );
            }
            if ( area == null || area.compareTo(BigDecimal.ZERO) < 1 ) {
                area = ResidentialArea.getAsBigDecimal( input, AreaValue.Unit.SQM );
            }
            if ( area == null || area.compareTo(BigDecimal.ZERO) < 1 ) {
                area = CommercialArea.getAsBigDecimal( input, AreaValue.Unit.SQM );
            }
            if ( area == null || area.compareTo(BigDecimal.ZERO) < 1 ) {
                area = SalesArea.getAsBigDecimal( input, AreaValue.Unit.SQM );
            }
            if ( area == null || area.compareTo(BigDecimal.ZERO) < 1 ) {
                area = CarParkingArea.getAsBigDecimal( input, AreaValue.Unit.SQM );
            }
        }
        // When no positive area is found, zero is written instead of leaving the field empty, and
        // the area type stays NETTO.
        if ( area == null || area.compareTo(BigDecimal.ZERO) < 1 ) {
            area = BigDecimal.ZERO;
        }
        output.setNUTZFLAECHE( area );
        output.setFLAECHEART( areaType );

        /*
         * Konventionierter Wohnungsbau
         */
        Conventioned.Option conventioned = Conventioned.get( input );
        // EITHER_OR and NO are both written as false. A null or any other option leaves
        // KONVENTIONIERT unset.
        if ( Conventioned.Option.YES.equals(conventioned) ) {
            output.setKONVENTIONIERT( Boolean.valueOf(true) );
        } else if ( Conventioned.Option.EITHER_OR.equals(conventioned) ) {
            output.setKONVENTIONIERT( Boolean.valueOf(false) );
        } else if ( Conventioned.Option.NO.equals(conventioned) ) {
            output.setKONVENTIONIERT( Boolean.valueOf(false) );
        }

        /*
         * Kubatur
         */
        output.setKUBATUR( CubatureVolume.getAsBigDecimal(input, VolumeValue.Unit.CUM) );

        /*
         * Zustand bzw. Qualitaet
         */
        ConditionType.Option condition = ConditionType.get( input );
        // First occupancy (also after refurbishment), modernized, as good as new, and fully
        // renovated or refurbished map to NEU. Dilapidated, well tended and the partial or
        // required renovation and refurbishment states map to GEBRAUCHT. A condition matching none
        // of these leaves ZUSTAND unset.
        if ( ConditionType.Option.FIRST_OCCUPANCY.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.NEU );
        } else if ( ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.NEU );
        } else if ( ConditionType.Option.MODERNIZED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.NEU );
        } else if ( ConditionType.Option.AS_GOOD_AS_NEW.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.NEU );
        } else if ( ConditionType.Option.FULLY_RENOVATED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.NEU );
        } else if ( ConditionType.Option.FULLY_REFURBISHED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.NEU );
        } else if ( ConditionType.Option.DILAPIDATED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        } else if ( ConditionType.Option.WELL_TENDED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        } else if ( ConditionType.Option.PARTIALLY_RENOVATED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        } else if ( ConditionType.Option.PARTIAL_RENOVATION_REQUIRED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        } else if ( ConditionType.Option.COMPLETE_RENOVATION_REQUIRED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        } else if ( ConditionType.Option.PARTIALLY_REFURBISHED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        } else if ( ConditionType.Option.PARTIAL_REFURBISHMENT_REQUIRED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        } else if ( ConditionType.Option.COMPLETE_REFURBISHMENT_REQUIRED.equals(condition) ) {
            output.setZUSTAND( org.openestate.io.wis_it.xml.ConditionType.GEBRAUCHT );
        }

        /*
         * Anzahl der Zimmer
         */
        output.setZIMMER( CountRooms.getAsBigInteger(input) );

        /*
         * Anzahl der Stockwerke
         */
        output.setSTOCKWERKE( CountFloors.getAsBigInteger(input) );

        /*
         * Stockwerk der Wohnung, in dem sich die Wohnung befindet.
         */
        String floorTxt = Floor.get( input, getOpenEstateLanguage() );
        // A blank floor text leaves STOCKWERK unset. The text "eg" in any letter case means floor
        // 0; any other text is parsed as a number.
        if ( !StringUtils.isBlank(floorTxt) ) {
            BigInteger floor;
            if ( "eg".equalsIgnoreCase(floorTxt) ) {
                floor = BigInteger.ZERO;
            } else {
                // The formatter uses the English locale, integer-only parsing and no grouping, so
                // the parsed value is read as a whole floor number.
                NumberFormat numberFormatter = NumberFormat.getNumberInstance( 
                        Locale.ENGLISH );
                numberFormatter.setParseIntegerOnly( true );
                numberFormatter.setGroupingUsed( false );
                Number parsedNumber = OpenEstateUtils.parseNumber( 
                        floorTxt, numberFormatter );
                // The parsed number can arrive as different Number types. Each branch turns it
                // into a BigInteger, and a BigDecimal is truncated toward zero by toBigInteger.
                if ( parsedNumber instanceof BigDecimal ) {
                    floor = ((BigDecimal)parsedNumber).toBigInteger();
                } else if ( parsedNumber instanceof BigInteger ) {
                    floor = (BigInteger)parsedNumber;
                } else {
                    floor = BigInteger.valueOf( parsedNumber.longValue() );
                }
            }
            // Only floors of zero or above are written, and each is shifted up by one. For
            // example, "eg" gives 0 and is written as 1, "2" is written as 3, and "-1" writes
            // nothing.
            if ( floor.compareTo(BigInteger.ZERO) > -1 ) {
                output.setSTOCKWERK( floor.add(BigInteger.ONE) );
            }
        }

        /*
         * Aufzug vorhanden?
         */
        Boolean lift = Lift.get(input);
        // The freight elevator is consulted only when the lift value is not TRUE. For example,
        // lift FALSE with freight elevator TRUE gives AUFZUG true. Lift FALSE with freight
        // elevator null leaves AUFZUG unset, because lift is overwritten with null.
        if ( !Boolean.TRUE.equals(lift) ) {
            lift = FreightElevator.get(input);
        }
        if ( Boolean.TRUE.equals(lift) ) {
            output.setAUFZUG( Boolean.TRUE );
        } else if ( Boolean.FALSE.equals(lift) ) {
            output.setAUFZUG( Boolean.FALSE );
        }

        /*
         * Garage / Stellplatz
         */
        List<CarParkingType.Option> carParkingTypes = CarParkingType.getAsList( input );
        // Garage, duplex garage, carport or double garage each set GARAGE to true. The code never
        // writes false, so without these options the field stays unset.
        if ( carParkingTypes.contains(CarParkingType.Option.GARAGE) ) {
            output.setGARAGE( Boolean.TRUE );
        } else if ( carParkingTypes.contains(CarParkingType.Option.DUPLEX_GARAGE) ) {
            output.setGARAGE( Boolean.TRUE );
        } else if ( carParkingTypes.contains(CarParkingType.Option.CARPORT) ) {
            output.setGARAGE( Boolean.TRUE );
        } else if ( carParkingTypes.contains(CarParkingType.Option.DOUBLE_GARAGE) ) {
            output.setGARAGE( Boolean.TRUE );
        }
        // Outdoor, multi-storey, underground, garage or communal parking set ABSTELLPLATZ to true.
        // A GARAGE entry therefore sets both GARAGE and ABSTELLPLATZ.
        if ( carParkingTypes.contains(CarParkingType.Option.OUTDOOR) ) {
            output.setABSTELLPLATZ( Boolean.TRUE );
        } else if ( carParkingTypes.contains(CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK) ) {
            output.setABSTELLPLATZ( Boolean.TRUE );
        } else if ( carParkingTypes.contains(CarParkingType.Option.AT_UNDERGROUND_CAR_PARK) ) {
            output.setABSTELLPLATZ( Boolean.TRUE );
        } else if ( carParkingTypes.contains(CarParkingType.Option.GARAGE) ) {
            output.setABSTELLPLATZ( Boolean.TRUE );
        } else if ( carParkingTypes.contains(CarParkingType.Option.COMMUNAL) ) {
            output.setABSTELLPLATZ( Boolean.TRUE );
        }

        /*
         * Weitere Nutzung des Gartens oder der Terasse
         */
        Boolean gardenUse = GardenUse.get( input );
        // A null garden-use value leaves GRUENFLAECHE unset, rather than writing false.
        if ( Boolean.TRUE.equals(gardenUse) ) {
            output.setGRUENFLAECHE( Boolean.TRUE );
        } else if ( Boolean.FALSE.equals(gardenUse) ) {
            output.setGRUENFLAECHE( Boolean.FALSE );
        }

        /*
         * Vorhandensein eines Kellers
         */
        Boolean cellar = Basement.get( input );
        // An explicit basement value wins. The underground level is read only when that value is
        // null, and PARTIALLY counts as having a cellar.
        if ( Boolean.TRUE.equals(cellar) ) {
            output.setKELLER( Boolean.TRUE );
        } else if ( Boolean.FALSE.equals(cellar) ) {
            output.setKELLER( Boolean.FALSE );
        } else {
            UndergroundLevel.Option undergroundLevel = UndergroundLevel.get( input );
            if ( UndergroundLevel.Option.YES.equals(undergroundLevel) ) {
                output.setKELLER( Boolean.TRUE );
            } else if ( UndergroundLevel.Option.PARTIALLY.equals(undergroundLevel) ) {
                output.setKELLER( Boolean.TRUE );
            } else if ( UndergroundLevel.Option.NO.equals(undergroundLevel) ) {
                output.setKELLER( Boolean.FALSE );
            }
        }

        /*
         * Vorhandensein eines Balkons / einer Terasse
         */
        Boolean balconyTerrace = BalconyTerrace.get( input );
        // One balcony/terrace flag drives both BALKON and TERRASSE, so they are always written
        // with the same value.
        if ( Boolean.TRUE.equals(balconyTerrace) ) {
            output.setBALKON( Boolean.TRUE );
            output.setTERRASSE( Boolean.TRUE );
        } else if ( Boolean.FALSE.equals(balconyTerrace) ) {
            output.setBALKON( Boolean.FALSE );
            output.setTERRASSE( Boolean.FALSE );
        }

        /*
         * Dachboden vorhanden?
         */
        List<ResidentialRooms.Option> residentialRooms = 
                ResidentialRooms.getAsList( input );
        // ATTIC in the list gives DACHBODEN true. A non-empty list without ATTIC gives false. An
        // empty list leaves the field unset.
        if ( residentialRooms.contains(ResidentialRooms.Option.ATTIC) ) {
            output.setDACHBODEN( Boolean.TRUE );
        } else if ( !residentialRooms.isEmpty() ) {
            output.setDACHBODEN( Boolean.FALSE );
        }

        /*
         * Heizungstyp
         */
        List<TypeOfHeating.Option> heating = TypeOfHeating.getAsList( input );
        // CENTRAL is preferred when both heating types are present. Heating types other than
        // CENTRAL and INDEPENDENT leave HEIZUNG unset.
        if ( heating.contains(TypeOfHeating.Option.CENTRAL) ) {
            output.setHEIZUNG( HeatingType.ZENTRAL );
        } else if ( heating.contains(TypeOfHeating.Option.INDEPENDENT) ) {
            output.setHEIZUNG( HeatingType.AUTONOM );
        }

        /*
         * Bezugsfrei ab
         */
        String availabilityTxt = AvailabilityBegin.get( input, getOpenEstateLanguage() );
        // The free-text availability is preferred, and the date value formatted as a string is the
        // fallback. The chosen text is trimmed before it is written.
        if ( StringUtils.isBlank(availabilityTxt) ) {
            availabilityTxt = AvailabilityBeginDate.getAsString( 
                    input, getOpenEstateLanguage() );
        }
        if ( !StringUtils.isBlank(availabilityTxt) ) {
            output.setUEBERGABEZEITPUNKT( availabilityTxt.trim() );
        }

        /*
         * Baujahr
         */
        output.setBAUJAHR( BuildYear.getAsString(input, getOpenEstateLanguage()) );

        /*
         * Energieeffizienzklasse
         */
        EfficiencyCategory.Option ecCategory = EfficiencyCategory.get( input );
        // An explicit efficiency category wins. Otherwise a demand or consumption value in kWh per
        // sqm and year is chosen according to the certificate type. Any other type, or a missing
        // value, leaves the category null.
        if ( ecCategory == null ) {
            Type.Option ecType = Type.get( input );
            BigDecimal ecValue = null;
            if ( Type.Option.DEMAND.equals(ecType) ) {
                ecValue = DemandTotal.getAsBigDecimal( 
                        input, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
            } else if ( Type.Option.CONSUMPTION.equals(ecType) ) {
                ecValue = ConsumptionTotal.getAsBigDecimal( 
                        input, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
            }
            if ( ecValue != null ) {
                // The value is mapped to a category through the estate's address country, so the
                // same number can fall into a different class for a different country.
                ecCategory = OpenEstateUtils.getEnergyEfficiencyCategory( 
                        ecValue, input.getAddress().getCountry() );
            }
        }
        if ( ecCategory != null ) {
            // A_PLUS to F map one to one. G and H both become class G. A null category skips this
            // switch, and any option not listed leaves the field unset.
            switch ( ecCategory ) {
                case A_PLUS:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.A_PLUS );
                    break;
                case A:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.A );
                    break;
                case B:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.B );
                    break;
                case C:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.C );
                    break;
                case D:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.D );
                    break;
                case E:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.E );
                    break;
                case F:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.F );
                    break;
                case G:
                case H:
                    output.setENERGIEEFFIZIENZKLASSE( EnergyEfficencyClass.G );
                    break;
            }
        }

        /*
         * Beschreibungstexte
         */
        OpenEstateAttrib[] textAttributes = new OpenEstateAttrib[]{
            OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,
            OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION,
            OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION,
            OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION
        };
        // The separator between the certificate text and the description is two line breaks, a
        // line of 15 dashes and two more line breaks, all using the XML line separator.
        String separator = getXmlLineSeparator() + getXmlLineSeparator()
                + StringUtils.repeat("-", 15) 
                + getXmlLineSeparator() + getXmlLineSeparator();

        // german
        for ( OpenEstateAttrib attribName : textAttributes ) {
            // Each attribute is read as a ComplexStringAttrib so that its value can be looked up
            // per language code.
            ComplexStringAttrib attrib = (ComplexStringAttrib)input.getAttribute( attribName );
            if ( attrib != null ) {
                String descriptionTxt = StringUtils.trimToNull( attrib.getValue("de") );
                if ( descriptionTxt != null ) {
                    // The text is serialized with the XML line separator before it is stored, and
                    // it is read back below if the certificate is added.
                    output.setINFODE( OpenEstateUtils.serializeString(
                            descriptionTxt, getXmlLineSeparator()) );
                    if ( isEnergyCertificateAppendedToDescription() ) {
                        String certificateTxt = OpenEstateUtils.writeEnergyCertificate( 
                                input, new Locale("de"), getXmlLineSeparator() );
                        if ( !StringUtils.isBlank(certificateTxt) ) {
                            // If the serialized description trims to null, only the certificate
                            // text is written. Otherwise the certificate comes first, followed by
                            // the separator and the description.
                            String description = StringUtils.trimToNull( output.getINFODE() );
                            if ( description == null ) {
                                description = certificateTxt;
                            } else {
                                description = certificateTxt + separator + description;
                            }
                            output.setINFODE( StringUtils.trimToEmpty(description) );
                        }
                    }
                    break;
                }
            }
        }

        // italian
        for ( OpenEstateAttrib attribName : textAttributes ) {
            ComplexStringAttrib attrib = (ComplexStringAttrib)input.getAttribute( attribName );
            if ( attrib != null ) {
                String descriptionTxt = StringUtils.trimToNull( 
                        attrib.getValue("it") );
                if ( descriptionTxt != null ) {
                    output.setINFOIT( OpenEstateUtils.serializeString(
                            descriptionTxt, getXmlLineSeparator()) );
                    if ( isEnergyCertificateAppendedToDescription() ) {
                        String certificateTxt = OpenEstateUtils.writeEnergyCertificate( 
                                input, new Locale("it"), getXmlLineSeparator() );
                        if ( !StringUtils.isBlank(certificateTxt) ) {
                            String description = StringUtils.trimToNull( output.getINFOIT() );
                            if ( description == null ) {
                                description = certificateTxt;
                            } else {
                                description = certificateTxt + separator + description;
                            }
                            output.setINFOIT( StringUtils.trimToEmpty(description) );
                        }
                    }
                    break;
                }
            }
        }

        /*
         * OBJ-KUNDENNUMMER
         */
        output.setID( input.getId() );

        /*
         * Loeschen-Flag
         */
        output.setLOESCHEN( false );

        /*
         * Adressdaten
         */
        output.setSTRASSE( input.getAddress().getStreet() );
        // The street, city and district are always written. The house number and the coordinates
        // are written only when the address is marked as published.
        if ( input.getAddress().isPublished() ) {
            output.setHAUSNUMMER( input.getAddress().getStreetNr() );
        }
        output.setORT( input.getAddress().getCity() );
        output.setFRAKTION( input.getAddress().getDistrict() );
        if ( input.getAddress().isPublished() ) {
            output.setLAT( input.getAddress().getLatitude() );
            output.setLNG( input.getAddress().getLongitude() );
        }

        /*
         * Bilder
         */
        int imageCount = 0;
        // Images must be published, have a file name or URL, and have a MIME type starting with
        // "image/". The name is preferred over the URL path, and a blank name is skipped. Skipped
        // attachments do not use up a slot.
        fileIteration: 
        for ( EstateAttachmentImpl attachment : input.getAttachments() ) {
            if ( !attachment.isPublished() ) continue;
            if ( !attachment.isName() && !attachment.isUrl() ) continue;
            if ( !attachment.getMimeType().startsWith("image/") ) continue;

            String fileName = null;
            if ( attachment.isName() ) {
                fileName = attachment.getFileAsName();
            } else if ( attachment.isUrl() ) {
                fileName = attachment.getFileAsUrl().getPath();
            }
            if ( fileName != null && fileName.trim().length() > 0 ) {
                fileName = fileName.trim();
            } else {
                continue;
            }

            // The first ten usable images go into BILD1 to BILD10 in attachment order, matching
            // MAX_IMAGES_PER_OBJECT. For example, with twelve images the eleventh finds imageCount
            // at 10 and ends the loop.
            if ( imageCount == 0 ) {
                output.setBILD1( fileName );
            } else if ( imageCount == 1 ) {
                output.setBILD2( fileName );
            } else if ( imageCount == 2 ) {
                output.setBILD3( fileName );
            } else if ( imageCount == 3 ) {
                output.setBILD4( fileName );
            } else if ( imageCount == 4 ) {
                output.setBILD5( fileName );
            } else if ( imageCount == 5 ) {
                output.setBILD6( fileName );
            } else if ( imageCount == 6 ) {
                output.setBILD7( fileName );
            } else if ( imageCount == 7 ) {
                output.setBILD8( fileName );
            } else if ( imageCount == 8 ) {
                output.setBILD9( fileName );
            } else if ( imageCount == 9 ) {
                output.setBILD10( fileName );
            } else {
                break fileIteration;
            }
            imageCount++;
        }

        /*
         * Dokumente
         */
        int documentCount = 0;
        // Documents use the same filters as images, but only attachments whose MIME type does not
        // start with "image/" are accepted.
        fileIteration: 
        for ( EstateAttachmentImpl attachment : input.getAttachments() ) {
            if ( !attachment.isPublished() ) continue;
            if ( !attachment.isName() && !attachment.isUrl() ) continue;
            if ( attachment.getMimeType().startsWith("image/") ) continue;

            String fileName = null;
            if ( attachment.isName() ) {
                fileName = attachment.getFileAsName();
            } else if ( attachment.isUrl() ) {
                fileName = attachment.getFileAsUrl().getPath();
            }
            if ( fileName != null && fileName.trim().length() > 0 ) {
                fileName = fileName.trim();
            } else {
                continue;
            }

            // Up to three documents go into DOWNLOAD1 to DOWNLOAD3, matching
            // MAX_DOCUMENTS_PER_OBJECT. The fourth usable document ends the loop.
            if ( documentCount == 0 ) {
                output.setDOWNLOAD1( fileName );
            } else if ( documentCount == 1 ) {
                output.setDOWNLOAD2( fileName );
            } else if ( documentCount == 2 ) {
                output.setDOWNLOAD3( fileName );
            } else {
                break fileIteration;
            }
            documentCount++;
        }

        // Reaching this point means no error was added, so callers treat the object as complete.
        return output;
    }

    /**
     * Builds a full agency export. The agent becomes the user element, every estate is converted,
     * and ANZAHL counts only the objects actually added.
     */
    @Override
    protected WIS convertToXmlObject( AgencyImpl input ) {
        /*
         * Erzeugen des Root-Elements
         */
        WIS output = createRoot();

        /*
         * Benutzer
         */
        if ( input == null ) {
            // A null agency produces an empty OBJEKTE with ANZAHL zero and no user element.
            LOGGER.warn( "No agency was provided!" );
            output.getOBJEKTE().setANZAHL( BigInteger.ZERO );
            return output;
        }
        output.setBENUTZER( convertAgent(input.getAgent()) );

        /*
         * Immobilien
         */
        for ( EstateImpl estate : input.getEstates().values() ) {
            // Each estate has its own try block, so one failure does not stop the others. An
            // exception is only logged and does not go through putErrors.
            try {
                List<String> errors = new ArrayList<>();
                ObjectType object = convertEstate( estate, errors );
                if ( !errors.isEmpty() ) {
                    // Errors are stored under the estate id, and the estate is skipped. The null
                    // returned by convertEstate is never dereferenced on this path.
                    putErrors( estate.getId(), errors );
                    continue;
                }
                // Marks the object as one to keep rather than delete.
                object.setLOESCHEN( false );
                output.getOBJEKTE().getOBJEKT().add( object );
                
            } catch ( Exception ex ) {
                LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
            }
        }
        // The count is set after the loop, so it equals the final list size.
        output.getOBJEKTE().setANZAHL( BigInteger.valueOf(
                output.getOBJEKTE().getOBJEKT().size()) );

        return output;
    }

    /**
     * Builds an incremental export from a transfer. Only the first agency is used; its estates to
     * save are converted as in the agency export, and each id to remove is added as a deletion
     * entry.
     */
    @Override
    protected WIS convertToXmlObject( TransferImpl input ) {
        /*
         * Erzeugen des Root-Elements
         */
        WIS output = createRoot();

        /*
         * Benutzer
         */
        if ( input == null ) {
            // A null transfer returns the bare root from createRoot, without a user element and
            // without setting ANZAHL.
            LOGGER.warn( "No transfer was provided!" );
            return output;
        }

        // Only the first agency of the transfer is exported, and any further agencies are not
        // read.
        TransferAgencyImpl inputAgency = input.getAgencies().iterator().next();
        if ( inputAgency == null ) {
            LOGGER.warn( "No agency was provided!" );
            output.getOBJEKTE().setANZAHL( BigInteger.ZERO );
            return output;
        }
        output.setBENUTZER( convertAgent(inputAgency.getAgent()) );

        /*
         * Copy estates
         */
        for ( EstateImpl estate : inputAgency.getEstatesToSave() ) {
            try {
                List<String> errors = new ArrayList<>();
                ObjectType object = convertEstate( estate, errors );
                if ( !errors.isEmpty() ) {
                    putErrors( estate.getId(), errors );
                    continue;
                }
                object.setLOESCHEN( false );
                output.getOBJEKTE().getOBJEKT().add( object );
                
            } catch ( Exception ex ) {
                LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
            }
        }

        /*
         * Remove estates
         */
        for ( String estateId : inputAgency.getEstateIdsToRemove() ) {
            try {
                // A deletion entry carries only the estate id and LOESCHEN true, and none of the
                // other fields.
                ObjectType object = FACTORY.createObjectType();
                object.setID( estateId );
                object.setLOESCHEN( true );
                output.getOBJEKTE().getOBJEKT().add( object );
                
            } catch ( Exception ex ) {
                LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
            }
        }

        // The count covers both saved and deleted entries. For example, three converted estates
        // and two removals give ANZAHL 5.
        output.getOBJEKTE().setANZAHL( BigInteger.valueOf(
                output.getOBJEKTE().getOBJEKT().size()) );
        return output;
    }

    /**
     * Creates an empty root element 
     * @return empty root element
     */
    protected WIS createRoot() {
        // OBJEKTE is created up front, so the convert methods can add objects and set ANZAHL
        // without creating the container themselves.
        WIS output = FACTORY.createWIS();
        output.setOBJEKTE( FACTORY.createWISOBJEKTE() );
        return output;
    }

    @Override
    protected WisItDocument createXmlDocument( WIS root ) throws ParserConfigurationException, JAXBException {
        // Wraps the finished root in a WisItDocument. Parser or JAXB exceptions are passed on to
        // the caller.
        return WisItDocument.newDocument( root );
    }

    /**
     * Should the energy certificate be appended to the description or not?
     * @return energy certificate should be appended to the description
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        // Read inside convertEstate for each language, so it must be set before conversion starts.
        // It defaults to false.
        return this.energyCertificateAppendedToDescription;
    }

    /**
     * Should the energy certificate be appended to the description or not?
     * @param appended energy certificate should be appended to the description
     */
    public void setEnergyCertificateAppendedToDescription( boolean appended ) {
        // When true, the generated certificate text is placed ahead of the German and Italian
        // descriptions, separated by the dashed line.
        this.energyCertificateAppendedToDescription = appended;
    }

}
