package com.jallalio.openestate.impl.xml;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.xml.is24.MieteEinheitTyp;
import com.jallalio.openestate.impl.xml.is24.RauchenTyp;
import com.jallalio.openestate.impl.xml.is24.TVAnschlussTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGewerbeTyp2;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckWohnenKaufTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckWohnenMieteTyp;
import com.jallalio.openestate.impl.xml.is24.ZulieferungTyp;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IS24XmlWriter extends OpenEstateConverter
{
	/**
	 * Writes a "rauchen" value used in the IS24 XML format.
	 *
	 * @param estate source object
	 * @return "rauchen" value or "null" if no source object is given
	 */
	protected RauchenTyp writeRauchen(EstateImpl estate)
	{
		// Returns null only when there is no estate; a missing or unknown NICHTRAUCHER value still
		// yields KEINE_ANGABE.
		if (estate == null)
		{
			return null;
		}

		String smoker = getEstateValueAsNonEmptyString("VERWALTUNG", "NICHTRAUCHER", estate);

		// NICHTRAUCHER is phrased as "non-smoker wanted", so JA maps to UNERWUENSCHT and NEIN to
		// ERLAUBT.
		if ("JA".equals(smoker))
		{
			return RauchenTyp.UNERWUENSCHT;
		}
		else if ("NEIN".equals(smoker))
		{
			return RauchenTyp.ERLAUBT;
		}
		else
		{
			return RauchenTyp.KEINE_ANGABE;
		}
	}

	/**
	 * Writes a "raucher OK" value used in the IS24 XML format.
	 *
	 * @param estate source object
	 * @return "raucher OK" value or "null" if the conversion fails
	 */
	protected Boolean writeRaucherOk(EstateImpl estate)
	{
		// Unlike writeRauchen, an unknown or missing NICHTRAUCHER value gives null here, not a
		// default, so callers cannot tell "no estate" from "no answer".
		if (estate == null)
		{
			return null;
		}

		String smoker = getEstateValueAsNonEmptyString("VERWALTUNG", "NICHTRAUCHER", estate);

		if ("JA".equals(smoker))
		{
			return false;
		}
		else if ("EGAL".equals(smoker))
		{
			return true;
		}
		else if ("NEIN".equals(smoker))
		{
			return true;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Writes a TV-Anschluss value used in the IS24 XML format.
	 *
	 * @param estate source object
	 * @return TV-Anschluss value or "null" if no source object is given
	 */
	protected TVAnschlussTyp writeTvAnschluss(EstateImpl estate)
	{
		if (estate == null)
		{
			return null;
		}

		List equipment = getEstateValueAsList("AUSSTATTUNG", "TECHNIK", estate);

		// The combined KABEL_SAT_TV flag is tested first so it wins. A list holding KABEL_TV and
		// SAT_TV as separate entries yields only KABEL, because the checks stop at the first
		// match.
		if (equipment.contains("KABEL_SAT_TV"))
		{
			return TVAnschlussTyp.KABEL_UND_SATELLIT;
		}
		else if (equipment.contains("KABEL_TV"))
		{
			return TVAnschlussTyp.KABEL;
		}
		else if (equipment.contains("SAT_TV"))
		{
			return TVAnschlussTyp.SATELLIT;
		}
		else
		{
			return TVAnschlussTyp.KEINE_ANGABE;
		}
	}

	/**
	 * Writes an object describing a marketing of commercial property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a commercial property
	 */
	protected VermarktungGewerbeTyp writeVermarktungGewerbe(EstateImpl estate)
	{
		// The estate must not be null: estate.getAction() below is called without a check. For an
		// action other than KAUF, MIETE, PACHT or ERBPACHT, only Nebenkosten is set.
		VermarktungGewerbeTyp vermarktungGewerbeTyp = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp();
		vermarktungGewerbeTyp.setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));

		if ("KAUF".equals(estate.getAction()))
		{
			VermarktungGewerbeTyp.Kauf vermarktungGewerbeKauf = IS24XmlUtils.getFactory().createVermarktungGewerbeTypKauf();

			// Hidden prices are written as 0.0, not left out, so the price element is still
			// present.
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeKauf.setPreis(0.0);
			}
			else
			{
				vermarktungGewerbeKauf.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
			}

			vermarktungGewerbeTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGewerbeTypKauf(vermarktungGewerbeKauf));
		}
		else if ("MIETE".equals(estate.getAction()))
		{
			VermarktungGewerbeTyp.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete();
			// KAUTION holds free text. When it is empty, the formatted KAUTION_BETRAG amount is
			// used instead, so a numeric deposit still appears.
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
			{
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
			}

			if (estate.isHiddenPrices())
			{
				// The unit is fixed to MONAT so that the 0.0 placeholder has a unit.
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(0.0);
			}
			else if (estate.hasAttribute("PREISE", "KALTMIETE"))
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			}
			else if (estate.hasAttribute("PREISE", "KALTMIETE_QM"))
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.QUADRATMETER);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE_QM", estate));
			}

			vermarktungGewerbeTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete(vermarktungGewerbeMiete));
		}
		else if ("PACHT".equals(estate.getAction()) || "ERBPACHT".equals(estate.getAction()))
		{
			VermarktungGewerbeTyp.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete();
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
			{
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
			}

			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(0.0);
			}
			else if (estate.hasAttribute("PREISE", "PACHT"))
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}
			else if (estate.hasAttribute("PREISE", "PACHT_QM"))
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.QUADRATMETER);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "PACHT_QM", estate));
			}

			vermarktungGewerbeTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete(vermarktungGewerbeMiete));
		}

		return vermarktungGewerbeTyp;
	}

	/**
	 * Writes an object describing a marketing of commercial property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a commercial property
	 */
	protected VermarktungGewerbeTyp2 writeVermarktungGewerbe2(EstateImpl estate)
	{
		// In this variant, price and parking price sit on the outer object, not inside the Kauf or
		// Miete element. The estate must not be null.
		VermarktungGewerbeTyp2 vermarktungGewerbeTyp = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2();
		vermarktungGewerbeTyp.setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));

		if ("KAUF".equals(estate.getAction()))
		{
			// With hidden prices, the parking price is also left unset, not set to 0.0.
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
				vermarktungGewerbeTyp.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", estate));
			}
			// The Kauf element is created with null content. Its presence alone marks the object
			// as a sale.
			vermarktungGewerbeTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2Kauf(null));
		}
		else if ("MIETE".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
				// Rental parking uses STELLPLATZ_MIETE, while sales use STELLPLATZ_PREIS.
				vermarktungGewerbeTyp.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", estate));
			}

			VermarktungGewerbeTyp2.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2Miete();
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			// As in writeVermarktungGewerbe, an empty KAUTION text falls back to the formatted
			// KAUTION_BETRAG.
			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));

			vermarktungGewerbeTyp.setMiete(vermarktungGewerbeMiete);
		}
		else if ("PACHT".equals(estate.getAction()) || "ERBPACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
				// The lease branch reuses STELLPLATZ_MIETE for the parking price.
				vermarktungGewerbeTyp.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", estate));
			}

			VermarktungGewerbeTyp2.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2Miete();
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));

			vermarktungGewerbeTyp.setMiete(vermarktungGewerbeMiete);
		}

		return vermarktungGewerbeTyp;
	}

	/**
	 * Writes an object describing a marketing of property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a property
	 */
	protected VermarktungGrundstueckGewerbeTyp writeVermarktungGrundstueckGewerbe(EstateImpl estate)
	{
		// The estate must not be null. An action outside the four handled ones returns an object
		// with no price and no marketing element.
		VermarktungGrundstueckGewerbeTyp vermarktungGrundstueckGewerbeTyp = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTyp();

		// ERBPACHT is handled in its own branch, so the later PACHT branch matches plain PACHT
		// only.
		if ("ERBPACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				// The ground rent for ERBPACHT is read from the PACHT attribute.
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Erbpacht vermarktungGrundstueckGewerbeErbpacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypErbpacht();
			// ERBPACHT_DAUER is passed on as the duration in years.
			vermarktungGrundstueckGewerbeErbpacht.setDauerInJahren(getEstateValueAsLong("VERWALTUNG", "ERBPACHT_DAUER", estate));

			vermarktungGrundstueckGewerbeTyp.setErbpacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypErbpacht(vermarktungGrundstueckGewerbeErbpacht));
		}
		else if ("KAUF".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Kauf vermarktungGrundstueckGewerbeKauf = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypKauf();

			vermarktungGrundstueckGewerbeTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypKauf(vermarktungGrundstueckGewerbeKauf));
		}
		else if ("MIETE".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Miete vermarktungGrundstueckGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypMiete();

			vermarktungGrundstueckGewerbeTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypMiete(vermarktungGrundstueckGewerbeMiete));
		}
		else if ("PACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Pacht vermarktungGrundstueckGewerbePacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypPacht();

			vermarktungGrundstueckGewerbeTyp.setPacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypPacht(vermarktungGrundstueckGewerbePacht));
		}

		return vermarktungGrundstueckGewerbeTyp;
	}

	/**
	 * Writes an object describing a marketing of property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a property
	 */
	protected VermarktungGrundstueckWohnenKaufTyp writeVermarktungGrundstueckWohnenKauf(EstateImpl estate)
	{
		// Only ERBPACHT and KAUF are handled. MIETE or PACHT estates yield an empty object, and a
		// null estate fails at getAction().
		VermarktungGrundstueckWohnenKaufTyp vermarktungGrundstueckWohnenKaufTyp = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTyp();

		if ("ERBPACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenKaufTyp.setPreis(0.0);
			}
			else
			{
				// The price of a hereditary lease is read from PACHT, not KAUFPREIS.
				vermarktungGrundstueckWohnenKaufTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckWohnenKaufTyp.Erbpacht vermarktungGrundstueckWohnenKaufErbpacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypErbpacht();
			vermarktungGrundstueckWohnenKaufErbpacht.setDauerInJahren(getEstateValueAsLong("VERWALTUNG", "ERBPACHT_DAUER", estate));

			vermarktungGrundstueckWohnenKaufTyp.setErbpacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypErbpacht(vermarktungGrundstueckWohnenKaufErbpacht));
		}
		else if ("KAUF".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenKaufTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckWohnenKaufTyp.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
			}

			// The Kauf element has no content of its own. Its presence marks the sale.
			VermarktungGrundstueckWohnenKaufTyp.Kauf vermarktungGrundstueckWohnenKauf = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypKauf();

			vermarktungGrundstueckWohnenKaufTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypKauf(vermarktungGrundstueckWohnenKauf));
		}

		return vermarktungGrundstueckWohnenKaufTyp;
	}

	/**
	 * Writes an object describing a marketing of property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a property
	 */
	protected VermarktungGrundstueckWohnenMieteTyp writeVermarktungGrundstueckWohnenMiete(EstateImpl estate)
	{
		// Only MIETE and PACHT are handled. ERBPACHT and KAUF estates yield an empty object, and
		// the estate must not be null.
		VermarktungGrundstueckWohnenMieteTyp vermarktungGrundstueckWohnenMieteTyp = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTyp();

		if ("MIETE".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			}

			// The Miete element has no content of its own. Its presence marks the type of
			// marketing.
			VermarktungGrundstueckWohnenMieteTyp.Miete vermarktungGrundstueckWohnenMiete = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypMiete();

			vermarktungGrundstueckWohnenMieteTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypMiete(vermarktungGrundstueckWohnenMiete));
		}
		else if ("PACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckWohnenMieteTyp.Pacht vermarktungGrundstueckWohnenMietePacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypPacht();

			vermarktungGrundstueckWohnenMieteTyp.setPacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypPacht(vermarktungGrundstueckWohnenMietePacht));
		}

		return vermarktungGrundstueckWohnenMieteTyp;
	}

	/**
	 * Writes an object describing an object-delivery used in the IS24 XML
	 * format.
	 *
	 * @param estate source object
	 * @return object describing an object-delivery or "null" if no source
	 * object is given
	 */
	protected ZulieferungTyp writeZulieferung(EstateImpl estate)
	{
		// Returns null only when there is no estate; a missing or unrecognised ZULIEFERUNG value
		// yields KEINE_ANGABE.
		if (estate == null)
		{
			return null;
		}

		String delivery = getEstateValueAsNonEmptyString("UMFELD", "ZULIEFERUNG", estate);

		if ("DIREKT".equals(delivery))
		{
			return ZulieferungTyp.DIREKTER_ZUGANG;
		}
		else if ("GANZTAEGIG".equals(delivery))
		{
			return ZulieferungTyp.GANZTAEGIG;
		}
		else if ("NICHT_DIREKT".equals(delivery))
		{
			return ZulieferungTyp.KEINE_DIREKTE_ANFAHRT;
		}
		else if ("PKW_ZUFAHRT".equals(delivery))
		{
			return ZulieferungTyp.PKW_ZUFAHRT;
		}
		else if ("VON_HINTEN".equals(delivery))
		{
			return ZulieferungTyp.VON_HINTEN;
		}
		else if ("VON_VORN".equals(delivery))
		{
			return ZulieferungTyp.VON_VORN;
		}
		else if ("VORMITTAGS".equals(delivery))
		{
			return ZulieferungTyp.VORMITTAGS;
		}
		else
		{
			return ZulieferungTyp.KEINE_ANGABE;
		}
	}
}
