/*
 * Converts a parsed kyero feed (Root) into either an openestate agency or a transfer. read picks
 * readAgency or readTransfer by mode, and both do the same steps. Each clears the error map and
 * builds the agent from the feed's agent data, or an empty one. It then runs convertImmobilie on
 * every property and finally copies the contact map's entries into the agency. convertImmobilie
 * first resolves the estate type, then derives the action from the price frequency. Only after
 * both are known does it fill prices, areas, address, rooms, descriptions, images and per-language
 * titles, because several of those steps branch on the action or on the type path.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateTypes;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.kyero.BoolType;
import com.jallalio.openestate.impl.xml.kyero.ImagesType;
import com.jallalio.openestate.impl.xml.kyero.PriceFreqType;
import com.jallalio.openestate.impl.xml.kyero.PropertyType;
import com.jallalio.openestate.impl.xml.kyero.Root;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Converter for kyero feed data.
 */
public class KyeroReader extends OpenEstateConverter
{
	
	private static final Logger LOGGER=Logger.getLogger(KyeroReader.class);
	
	/**
	 * Modes accepted by read; any other int makes read throw IllegalArgumentException.
	 */
	public static final int CONVERT_TO_AGENCY=0;
	public static final int CONVERT_TO_TRANSFER=1;
	
	/**
	 * Fetched once per reader and used only in the translated-title fallback of the type search.
	 */
	private Locale[] locales=OpenEstateUtils.getAvailableLocales();
	
	public KyeroReader()
	{
		super();
	}
	
	/**
	 * Builds the reader like the no-argument constructor, then sets the openestate language from
	 * the given locale.
	 */
	public KyeroReader(Locale locale)
	{
		this();
		setOpenEstateLanguage(locale);
	}
	
	/**
	 * Copies the feed agent's address and contact fields into the company of a fresh agent. The
	 * agent comes from createEmptyAgent, so a subclass that overrides that factory gets its own
	 * agent type here.
	 */
	protected AgentImpl convertAnbieter(Root.Agent anbieter)
	{
		AgentImpl agent=createEmptyAgent();
		agent.getCompany().setStreet(anbieter.getAddr1());
		agent.getCompany().setStreet2(anbieter.getAddr2());
		agent.getCompany().setCompanyMail(anbieter.getEmail());
		agent.getCompany().setCompanyFax(anbieter.getFax());
		agent.getCompany().setCompanyMobilePhone(anbieter.getMob());
		agent.getCompany().setCompanyName(anbieter.getName());
		agent.getCompany().setPostalCode(anbieter.getPostcode());
		agent.getCompany().setRegion(anbieter.getRegion());
		agent.getCompany().setCompanyPhone(anbieter.getTel());
		agent.getCompany().setCity(anbieter.getTown());
		return agent;
	}
	
	/**
	 * Throws OpenEstateException when no type matches or the price frequency is not sale, week or
	 * month. Returns null when the type path can't be loaded, and both readers skip a null result.
	 */
	protected EstateImpl convertImmobilie(PropertyType immobilie,
		Map<String,AgentContactImpl> contactMap)
		throws OpenEstateException
	{
		EstateImpl estate=createEmptyEstate();
		
		// find estate type
		OpenEstateType type=null;
		// Candidate names are the non-blank type texts in the fixed order en, de, es, fr, nl.
		List<String> xmlTypes=new ArrayList<String>();
		if (immobilie.getType()!=null)
		{
			String tempType=StringUtils.trimToNull(immobilie.getType().getEn());
			if (tempType!=null) xmlTypes.add(tempType);
			tempType=StringUtils.trimToNull(immobilie.getType().getDe());
			if (tempType!=null) xmlTypes.add(tempType);
			tempType=StringUtils.trimToNull(immobilie.getType().getEs());
			if (tempType!=null) xmlTypes.add(tempType);
			tempType=StringUtils.trimToNull(immobilie.getType().getFr());
			if (tempType!=null) xmlTypes.add(tempType);
			tempType=StringUtils.trimToNull(immobilie.getType().getNl());
			if (tempType!=null) xmlTypes.add(tempType);
		}
		// search type based on default definitions
		for (KyeroType xmlType:KyeroType.values())
		{
			for (String tempType:xmlTypes)
			{
				// Matches case-insensitively against each enum value. The break leaves only the
				// inner loop, so a later constant that matches another candidate replaces the type
				// found earlier. A constant whose getType returns null leaves type unchanged, and
				// the search continues.
				if (xmlType.getXmlValue().equalsIgnoreCase(tempType))
				{
					type=xmlType.getType();
					if (type!=null) break;
				}
			}
		}
		// search type based on translated types
		if (type==null)
		{
			// The label lets a match found inside the locale loop end all three loops at once.
			typeSearchLoop:
			for (String tempType:xmlTypes)
			{
				// test without special characters
				tempType=tempType.replaceAll("\\W","").trim();
				for (String tempName:OpenEstateTypes.getValues())
				{
					if (tempName.replaceAll("\\W","").trim().equalsIgnoreCase(tempType))
					{
						type=OpenEstateType.newInstance(tempName);
						break typeSearchLoop;
					}
					// compare identifiers with translated titles
					for (Locale locale:locales)
					{
					// When the raw identifier doesn't match, each available locale's translated
					// title is tried; blank translations are skipped.
					String tempTitle=OpenEstateUtils.translateEstate(tempName,locale);
						if (!StringUtils.isBlank(tempTitle) &&
							tempTitle.replaceAll("\\W","").trim().equalsIgnoreCase(tempType))
						{
							type=OpenEstateType.newInstance(tempName);
							break typeSearchLoop;
						}
					}
				}
			}
		}
		// handle unsupported types
		if (type==null)
		{
			// Lists every candidate, for example "Unsupported kyero-type: Cortijo / Cortijo" when
			// two languages give the same text.
			throw new OpenEstateException("Unsupported kyero-type: "+
				StringUtils.join(xmlTypes," / "));
		}
		
		// find estate action
		String action=null;
		// A sale becomes KAUF, unless the leasehold flag is TRUE and the type offers PACHT.
		if (PriceFreqType.SALE.equals(immobilie.getPriceFreq()))
		{
			if (BoolType.TRUE.equals(immobilie.getLeasehold()) && type.hasAction("PACHT"))
				action="PACHT";
			else action="KAUF";
			estate.setType(type,action);
		}
		else if (PriceFreqType.WEEK.equals(immobilie.getPriceFreq()))
		{
			action="MIETE";
			estate.setType(type,action);
			// Weekly and monthly rents share the MIETE action and differ only in the
			// PREISE/MIETE_PRO value.
			putEstateValue("PREISE","MIETE_PRO","WOCHE",estate);
		}
		else if (PriceFreqType.MONTH.equals(immobilie.getPriceFreq()))
		{
			action="MIETE";
			estate.setType(type,action);
			putEstateValue("PREISE","MIETE_PRO","MONAT",estate);
		}
		// A rental of a type without MIETE but with WAZ is re-set to WAZ. Because of this, the
		// price below goes to PAUSCHALMIETE.
		if (action!=null && "MIETE".equals(action))
		{
			if (!type.hasAction("MIETE") && type.hasAction("WAZ"))
			{
				action="WAZ";
				estate.setType(type,action);
			}
		}
		// Reached when the price frequency is missing or has any other value.
		if (action==null) throw new OpenEstateException("Unknown estate-action!");
		
		// get estate-type-path
		List<String> typePath=null;
		try
		{
			// The category path of the type, which later chooses the area field and whether rooms
			// are counted.
			typePath=Arrays.asList(OpenEstateUtils.getEstateTypePath(type));
		}
		catch (Exception ex)
		{
			LOGGER.warn("could not load estate-types!");
			LOGGER.warn("> "+ex.getLocalizedMessage(),ex);
			return null;
		}
		
		// set estate-basics
		estate.setId(immobilie.getId());
		estate.setPublicId(immobilie.getRef());
		// Defaults to EUR when the feed gives no currency. An unknown code makes
		// Currency.getInstance throw, and the readers catch that per property.
		estate.setCurrency(Currency.getInstance((immobilie.getCurrency()!=null ? immobilie.getCurrency().value() : "EUR")));
		
		// set prices
		if ("KAUF".equals(action))
		{
			// The action chosen above decides which price field receives the feed price.
			putEstateValue("PREISE","KAUFPREIS",immobilie.getPrice(),estate);
		}
		else if ("MIETE".equals(action))
		{
			putEstateValue("PREISE","KALTMIETE",immobilie.getPrice(),estate);
		}
		else if ("WAZ".equals(action))
		{
			putEstateValue("PREISE","PAUSCHALMIETE",immobilie.getPrice(),estate);
		}
		else if ("PACHT".equals(action) ||
			"ERBPACHT".equals(action))
		{
			putEstateValue("PREISE","PACHT",immobilie.getPrice(),estate);
		}
		
		// set areas
		if (immobilie.getSurfaceArea()!=null)
		{
			// Areas are truncated to long by longValue.
			if (immobilie.getSurfaceArea().getPlot()!=null)
			{
				// set plot-area
				putEstateValue("FLAECHEN","GRUNDSTUECKSFLAECHE",
					immobilie.getSurfaceArea().getPlot().longValue(),estate);
			}
			if (immobilie.getSurfaceArea().getBuilt()!=null)
			{
				// set app-area
				if (typePath.contains("MAIN_WOHNEN"))
				{
					putEstateValue("FLAECHEN","WOHNFLAECHE",
						immobilie.getSurfaceArea().getBuilt().longValue(),estate);
				}
				else if (typePath.contains("MAIN_GEWERBE"))
				{
					putEstateValue("FLAECHEN","GEWERBEFLAECHE",
						immobilie.getSurfaceArea().getBuilt().longValue(),estate);
				}
				else if (typePath.contains("MAIN_LANDWIRTSCHAFT"))
				{
					putEstateValue("FLAECHEN","NUTZFLAECHE",
						immobilie.getSurfaceArea().getBuilt().longValue(),estate);
				}
				else if (typePath.contains("MAIN_STELLPLATZ"))
				{
					putEstateValue("FLAECHEN","STELLPLATZFLAECHE",
						immobilie.getSurfaceArea().getBuilt().longValue(),estate);
				}
				else if (typePath.contains("MAIN_GRUND"))
				{
					putEstateValue("FLAECHEN","NUTZFLAECHE",
						immobilie.getSurfaceArea().getBuilt().longValue(),estate);
				}
			}
		}
		
		// set address
		estate.getAdress().setCity(immobilie.getTown());
		estate.getAdress().setCityPart(immobilie.getLocationDetail());
		estate.getAdress().setRegion(immobilie.getProvince());
		// Every converted estate gets the country ES.
		estate.getAdress().setCountry("ES");
		
		// set amount of rooms
		if (immobilie.getBaths()!=null && immobilie.getBaths().getValue()!=null)
		{
			// The room values are cast to BigInteger. Any other runtime type throws
			// ClassCastException, and the reader then skips this property.
			putEstateValue("FLAECHEN","ANZ_BADEZIMMER",
				((BigInteger)immobilie.getBaths().getValue()).longValue(),estate);
		}
		if (immobilie.getBeds()!=null && immobilie.getBeds().getValue()!=null)
		{
			putEstateValue("FLAECHEN","ANZ_SCHLAFZIMMER",
				((BigInteger)immobilie.getBeds().getValue()).longValue(),estate);
		}
		// For residential types the room count equals the bedroom count, e.g. beds 3 gives
		// ANZ_ZIMMER 3. Without beds the count stays 0.
		if (typePath.contains("MAIN_WOHNEN"))
		{
			long rooms=0;
			// add bedrooms
			if (immobilie.getBeds()!=null && immobilie.getBeds().getValue()!=null) rooms+=
				((BigInteger)immobilie.getBeds().getValue()).longValue();
			putEstateValue("FLAECHEN","ANZ_ZIMMER",rooms,estate);
		}
		
		// set basic equipment
		if (BoolType.TRUE.equals(immobilie.getPool()))
		{
			putEstateValue("AUSSTATTUNG","SWIMMINGPOOL",true,estate);
		}
		
		// set 'state from'
		if (immobilie.getDate()!=null)
		{
			putEstateValue("VERWALTUNG","STAND_VOM",immobilie.getDate(),estate);
		}
		
		// set descriptions
		if (immobilie.getDesc()!=null)
		{
			// Each non-blank description registers its language on the estate before being stored
			// under that locale. Those languages later drive the title loop.
			if (!StringUtils.isBlank(immobilie.getDesc().getDe()))
			{
				putLanguage(estate,"de");
				putEstateValue("FREITEXTE","OBJEKT_BESCHR",
					immobilie.getDesc().getDe(),estate,new Locale("de"));
			}
			if (!StringUtils.isBlank(immobilie.getDesc().getEn()))
			{
				putLanguage(estate,"en");
				putEstateValue("FREITEXTE","OBJEKT_BESCHR",
					immobilie.getDesc().getEn(),estate,new Locale("en"));
			}
			if (!StringUtils.isBlank(immobilie.getDesc().getEs()))
			{
				putLanguage(estate,"es");
				putEstateValue("FREITEXTE","OBJEKT_BESCHR",
					immobilie.getDesc().getEs(),estate,new Locale("es"));
			}
			if (!StringUtils.isBlank(immobilie.getDesc().getFr()))
			{
				putLanguage(estate,"fr");
				putEstateValue("FREITEXTE","OBJEKT_BESCHR",
					immobilie.getDesc().getFr(),estate,new Locale("fr"));
			}
			if (!StringUtils.isBlank(immobilie.getDesc().getNl()))
			{
				putLanguage(estate,"nl");
				putEstateValue("FREITEXTE","OBJEKT_BESCHR",
					immobilie.getDesc().getNl(),estate,new Locale("nl"));
			}
		}
		
		// add images
		if (immobilie.getImages()!=null)
		{
			// Each image becomes an attachment whose file is the image URL. Non-blank titles also
			// register their language on the estate.
			for (ImagesType.Image image:immobilie.getImages().getImage())
			{
				EstateAttachmentImpl attachment=new EstateAttachmentImpl();
				attachment.setFile(image.getUrl());
				if (image.getTitle()!=null)
				{
					if (!StringUtils.isBlank(image.getTitle().getDe()))
					{
						putLanguage(estate,"de");
						attachment.setTitle(image.getTitle().getDe(),"de");
					}
					if (!StringUtils.isBlank(image.getTitle().getEn()))
					{
						putLanguage(estate,"en");
						attachment.setTitle(image.getTitle().getEn(),"en");
					}
					if (!StringUtils.isBlank(image.getTitle().getEs()))
					{
						putLanguage(estate,"es");
						attachment.setTitle(image.getTitle().getEs(),"es");
					}
					if (!StringUtils.isBlank(image.getTitle().getFr()))
					{
						putLanguage(estate,"fr");
						attachment.setTitle(image.getTitle().getFr(),"fr");
					}
					if (!StringUtils.isBlank(image.getTitle().getNl()))
					{
						putLanguage(estate,"nl");
						attachment.setTitle(image.getTitle().getNl(),"nl");
					}
				}
				estate.getAttachments().add(attachment);
			}
		}
		
		// translate estate-title for each openestate-language
		for (String language:estate.getLanguages())
		{
			// Uses the first available locale with the same language code. Languages without such
			// a locale get no title.
			Locale locale=null;
			for (Locale tempLocale:OpenEstateUtils.getAvailableLocales())
			{
				if (tempLocale.getLanguage().equals(language))
				{
					locale=tempLocale;
					break;
				}
			}
			if (locale!=null)
			{
				String estateTitle=OpenEstateUtils.translateEstate(estate.getType().getName(),locale);
				String actionTitle=OpenEstateUtils.translateAction(estate.getAction(),locale);
				// The title is set only when both translations exist, e.g. the estate title and
				// the action title joined as "<estate> / <action>".
				if (estateTitle!=null && actionTitle!=null) estate.setTitle(
					estateTitle+" / "+actionTitle,language);
			}
		}
		
		return estate;
	}
	
	/**
	 * Overridable factory, also used by convertAnbieter and as the fallback when the feed has no
	 * agent.
	 */
	protected AgentImpl createEmptyAgent()
	{
		return new AgentImpl();
	}

	protected EstateImpl createEmptyEstate()
	{
		return new EstateImpl();
	}
	
	/**
	 * Keeps the estate's language list free of duplicates.
	 */
	private void putLanguage(EstateImpl estate,String language)
	{
		if (!estate.getLanguages().contains(language))
			estate.getLanguages().add(language);
	}
	
	/**
	 * Convert kyero-data to openestate-data.
	 * 
	 * @param root kyero-data
	 * @param convertMode how to handle data
	 * @return generated openestate-data
	 */
	public SerializableXmlElement read(Root root,int convertMode)
	{
		switch (convertMode)
		{
			case CONVERT_TO_AGENCY:
			{
				return readAgency(root);
			}
			case CONVERT_TO_TRANSFER:
			{
				return readTransfer(root);
			}
			default:
			{
				throw new IllegalArgumentException("invalid convert-mode: "+convertMode);
			}
		}
	}
	
	/**
	 * Convert kyero-data to openestate-agency.
	 * 
	 * @param root kyero-data
	 * @return generated openestate-agency
	 */
	public AgencyImpl readAgency(Root root)
	{
		// Cleared at the start of every read, so the map holds nothing from an earlier call.
		getErrorMap().clear();
		
		AgentImpl agent=(root.getAgent()!=null ?
			convertAnbieter(root.getAgent()) :
			createEmptyAgent());
		// Both readers give the single agent the fixed id "Agent.1".
		agent.setId("Agent.1");
		
		AgencyImpl agency=new AgencyImpl();
		agency.setAgent(agent);
		
		Map<String,AgentContactImpl> contactMap=new HashMap<String,AgentContactImpl>();
		// Failures are logged and skipped per property, so one bad entry doesn't stop the rest.
		for (PropertyType source:root.getProperty())
		{
			try
			{
				EstateImpl estate=convertImmobilie(source,contactMap);
				// Keyed by estate id, so a later estate with the same id replaces the earlier one.
				if (estate!=null) agency.getEstates().put(estate.getId(),estate);
			}
			catch (Exception ex)
			{
				LOGGER.warn("could not read agency-estate!");
				LOGGER.warn("> "+ex.getLocalizedMessage(),ex);
			}
		}
		
		for (Map.Entry<String,AgentContactImpl> source:contactMap.entrySet())
		{
			agency.getContacts().put(source.getKey(),source.getValue());
		}
		
		return agency;
	}
	
	/**
	 * Convert kyero-data to openestate-transfer.
	 * 
	 * @param root kyero-data
	 * @return generated openestate-transfer
	 */
	public TransferImpl readTransfer(Root root)
	{
		getErrorMap().clear();
		
		AgentImpl agent=(root.getAgent()!=null ?
			convertAnbieter(root.getAgent()) :
			createEmptyAgent());
		agent.setId("Agent.1");
		
		TransferImpl transfer=new TransferImpl();
		
		TransferAgencyImpl agency=new TransferAgencyImpl();
		// Set explicitly to false on this agency before any estates are added.
		agency.setRemoveUnmodifiedEstates(false);
		agency.setAgent(agent);
		
		Map<String,AgentContactImpl> contactMap=new HashMap<String,AgentContactImpl>();
		for (PropertyType source:root.getProperty())
		{
			try
			{
				EstateImpl estate=convertImmobilie(source,contactMap);
				if (estate!=null) agency.getEstatesToSave().add(estate);
			}
			catch (Exception ex)
			{
				LOGGER.warn("could not read agency-estate!");
				LOGGER.warn("> "+ex.getLocalizedMessage(),ex);
			}
		}
		
		for (Map.Entry<String,AgentContactImpl> source:contactMap.entrySet())
		{
			agency.getContacts().put(source.getKey(),source.getValue());
		}
		
		// The transfer always holds exactly one agency.
		transfer.getAgencies().add(agency);
		
		return transfer;
	}
	
}
