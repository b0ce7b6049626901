package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.imageio.ImageIO;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.exist.xmldb.EXistResource;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.BinaryResource;
import org.xmldb.api.modules.XMLResource;

/**
 * Agent profile for the agency plugin, kept as the document "Agent.xml" in the plugin collection,
 * with extra legal details stored as custom values under the VALUE_* keys.
 */
public class AgencyAgent
        extends AgentImpl
{
	/**
	 * Custom value keys. The getters and setters below read and write these keys, so renaming one
	 * makes values saved under the old key unreadable.
	 */
	public static final String VALUE_AUFSICHT = "agent.aufsicht";

	public static final String VALUE_GEWERBE = "agent.gewerbe";

	public static final String VALUE_HANDELSREGISTER = "agent.handelsregister";

	public static final String VALUE_USTID = "agent.ustid";

	public static final String VALUE_VERTRETUNG = "agent.vertretung";

	/**
	 * Application logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(AgencyAgent.class);

	public AgencyAgent()
	{
	}

	/**
	 * Takes the values of the given agent through merge instead of wrapping it, so later changes
	 * to this object do not touch the original.
	 */
	public AgencyAgent(AgentImpl originalAgent)
	{
		merge(originalAgent);
	}

	public AgencyAgent(final Document document)
			throws DocumentException
	{
		super(document);
	}

	/**
	 * Builds a new agent whose company is the project's address, stores it as "Agent.xml" and also
	 * stores that company as a contact.
	 */
	public static void createDefaultAgent(ImmoToolDb db, Collection collection,
	                                      ImmoToolProject project)
			throws ImmoToolDbException, IOException, DocumentException, XMLDBException
	{
		final AgencyAgent agent = new AgencyAgent();
		agent.setCompany(project.getAdress());
		createDefaultAgent(db, collection, agent);
	}

	/**
	 * Writes the agent document and a matching contact. An id is only assigned when the agent has
	 * none or lacks the "Agent." prefix, so an existing id is kept.
	 */
	private static void createDefaultAgent(ImmoToolDb db, Collection collection,
	                                       AgencyAgent agent)
			throws ImmoToolDbException, IOException, DocumentException, XMLDBException
	{
		XMLResource resource;

		// For example, a sequence value of 7 gives the id "Agent.7". Every id not built this way
		// is replaced.
		if ((agent.getId() == null) || (!agent.getId().startsWith("Agent.")))
		{
			final int id = db.getNextSequence("OpenEstate-Agency.Agent");
			agent.setId("Agent." + id);
		}

		resource = ImmoToolDbUtils.createXmlResource(collection, "Agent.xml");
		final StringWriter estateContent = new StringWriter();
		OpenEstateUtils.serializeToXML(agent, estateContent, true);
		resource.setContent(estateContent.toString());
		ImmoToolDbUtils.storeResource(collection, resource);

		// The company is copied into the contact by writing it to a throwaway XML document and
		// reading it back, so the contact gets all fields the company serializes.
		final Document document = DocumentFactory.getInstance().createDocument();
		agent.getCompany().serializeToXml(document);
		final AgencyContact contact = new AgencyContact();
		contact.readFromXml(document.getRootElement());
		// Child collections are looked up by relative name, so the leading slash is cut off and
		// "contacts" is passed.
		final Collection contacts = collection.getChildCollection(
				"/contacts".substring(1));
		AgencyContact.storeContact(contact, contacts, db);
	}

	/**
	 * Returns "" when the value is absent. Stored "<br/>" markers become the platform line
	 * separator, so multi-line text comes back in the local line format.
	 */
	public String getAufsichtsBehoerde()
	{
		if (!getCustomValues().hasCustomValue(VALUE_AUFSICHT))
		{
			return "";
		}
		// The value may be held either as text or as a plain string. Both forms are read so
		// neither kind of entry reads as empty.
		final String ret = getCustomValues().getCustomValue(VALUE_AUFSICHT).isText() ?
				getCustomValues().getCustomValue(VALUE_AUFSICHT).getText() :
				getCustomValues().getCustomValue(VALUE_AUFSICHT).getString();
		return ret.replaceAll("<br/>", SystemUtils.LINE_SEPARATOR);
	}

	public String getGewerbeErlaubnis()
	{
		if (!getCustomValues().hasCustomValue(VALUE_GEWERBE))
		{
			return "";
		}
		final String ret = getCustomValues().getCustomValue(VALUE_GEWERBE).isText() ?
				getCustomValues().getCustomValue(VALUE_GEWERBE).getText() :
				getCustomValues().getCustomValue(VALUE_GEWERBE).getString();
		return ret.replaceAll("<br/>", SystemUtils.LINE_SEPARATOR);
	}

	public String getHandelsRegister()
	{
		if (!getCustomValues().hasCustomValue(VALUE_HANDELSREGISTER))
		{
			return "";
		}
		final String ret = getCustomValues().getCustomValue(VALUE_HANDELSREGISTER).isText() ?
				getCustomValues().getCustomValue(VALUE_HANDELSREGISTER).getText() :
				getCustomValues().getCustomValue(VALUE_HANDELSREGISTER).getString();
		return ret.replaceAll("<br/>", SystemUtils.LINE_SEPARATOR);
	}

	public String getUstId()
	{
		if (!getCustomValues().hasCustomValue(VALUE_USTID))
		{
			return "";
		}
		final String ret = getCustomValues().getCustomValue(VALUE_USTID).isText() ?
				getCustomValues().getCustomValue(VALUE_USTID).getText() :
				getCustomValues().getCustomValue(VALUE_USTID).getString();
		return ret.replaceAll("<br/>", SystemUtils.LINE_SEPARATOR);
	}

	public String getVertretung()
	{
		if (!getCustomValues().hasCustomValue(VALUE_VERTRETUNG))
		{
			return "";
		}
		final String ret = getCustomValues().getCustomValue(VALUE_VERTRETUNG).isText() ?
				getCustomValues().getCustomValue(VALUE_VERTRETUNG).getText() :
				getCustomValues().getCustomValue(VALUE_VERTRETUNG).getString();
		return ret.replaceAll("<br/>", SystemUtils.LINE_SEPARATOR);
	}

	/**
	 * Loads the agent's data from the server.
	 * <p/>
	 * This method opens the plugin collection
	 * for accessing the agent's data.
	 * <p/>
	 * Changes to the agent are not stored implicitly. If you want
	 * to store the agent's data, you can use the method
	 * {@link #storeAgent(AgencyAgent)}.
	 *
	 * @return the loaded agent
	 * @throws ImmoToolDbException if the data could not be loaded
	 * @see #storeAgent(AgencyAgent)
	 * @see #loadAgent(org.xmldb.api.base.Collection)
	 */
	public static AgencyAgent loadAgent()
			throws ImmoToolDbException
	{
		// Opens the plugin collection only for this call. The finally block closes it even when
		// loading throws.
		Collection collection = null;
		try
		{
			collection = AgencyPluginUtils.openPluginCollection("");
			return loadAgent(collection);
		}
		finally
		{
			ImmoToolDbUtils.close(collection);
		}
	}

	/**
	 * Loads the agent's data from the server.
	 * <p/>
	 * If no agent is stored yet, a default agent is created.
	 * <p/>
	 * Changes to the agent are not stored implicitly. If you want
	 * to store the agent's data, you can use the method
	 * {@link #storeAgent(AgencyAgent, Collection)}.
	 *
	 * @param collection a database collection with the agent document
	 * @return the loaded agent
	 * @throws ImmoToolDbException if the data could not be loaded
	 * @see #storeAgent(AgencyAgent, Collection)
	 * @see #loadAgent()
	 */
	public static AgencyAgent loadAgent(final Collection collection)
			throws ImmoToolDbException
	{
		// A null collection is rejected before the try block, so it is reported without the "could
		// not load agent!" log lines.
		if (collection == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		final ImmoToolApp app = ImmoToolApp.getApplication();

		try
		{
			// Only the agency plugin collection is accepted, matched by the end of its name. Any
			// other collection fails before anything is read or written.
			if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}
			// Loading has a side effect: if no agent is stored yet, a default agent is written
			// first, so the load below always has a document to read.
			if (!ImmoToolDbUtils.hasResource(collection, "Agent.xml"))
			{
				final AgencyAgent agent = new AgencyAgent();
				agent.setCompany(app.getProject().getAdress());
				createDefaultAgent(app.getDatabase(), collection, agent);
			}

			final XMLResource resource = ImmoToolDbUtils.loadXMLResource(collection,
			                                                             "Agent.xml");
			if (resource == null)
			{
				throw new Exception("agent-resource not found!");
			}

			final Document document = OpenEstateUtils.loadDocumentFromXmlString(
					resource.getContent().toString());

			return new AgencyAgent(document);
		}
		catch (ImmoToolDbException e)
		{
			LOGGER.error("could not load agent!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw e;
		}
		catch (Exception e)
		{
			LOGGER.error("could not load agent!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw new ImmoToolDbException("Agent-Error: " + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Loads the agent's logo from the server.
	 * <p/>
	 * This method opens the plugin collection
	 * for accessing the agent's data.
	 * <p/>
	 * Changes to the agent are not stored implicitly. If you want
	 * to store the agent's data, you can use the methods
	 * {@link #storeAgent(AgencyAgent)} and {@link #storeLogo(File)}.
	 *
	 * @return the loaded logo or <code>null</code> if there was no such logo
	 * @throws ImmoToolDbException if the data could not be loaded
	 * @throws IOException         if the data could not be loaded
	 * @see #loadLogo(Collection)
	 * @see #loadLogoAsStream()
	 */
	public static BufferedImage loadLogo()
			throws ImmoToolDbException, IOException
	{
		Collection collection = null;
		try
		{
			collection = AgencyPluginUtils.openPluginCollection("");
			return loadLogo(collection);
		}
		finally
		{
			ImmoToolDbUtils.close(collection);
		}
	}

	/**
	 * Loads the agent's logo from the server.
	 * <p/>
	 * Changes to the agent are not stored implicitly. If you want
	 * to store the agent's data, you can use the methods
	 * {@link #storeAgent(AgencyAgent, Collection)} and {@link #storeLogo(File, Collection)}.
	 *
	 * @param collection a database collection with the agent directory
	 * @return the loaded logo or <code>null</code> if there was no such logo
	 * @throws ImmoToolDbException if the data could not be loaded
	 * @throws IOException         if the data could not be loaded
	 * @see #loadLogo()
	 * @see #loadLogoAsStream(Collection)
	 */
	public static BufferedImage loadLogo(final Collection collection)
			throws ImmoToolDbException, IOException
	{
		// ImageIO.read returns null when no installed reader can decode the bytes, so a stored but
		// unreadable logo also comes back as null.
		final InputStream input = loadLogoAsStream(collection);
		return (input != null ? ImageIO.read(input) : null);
	}

	/**
	 * Loads the agent's logo from the server.
	 * <p/>
	 * This method opens the plugin collection
	 * for accessing the agent's data.
	 * <p/>
	 * Changes to the agent are not stored implicitly. If you want
	 * to store the agent's data, you can use the methods
	 * {@link #storeAgent(AgencyAgent)} and {@link #storeLogo(File)}.
	 *
	 * @return the loaded logo or <code>null</code> if there was no such logo
	 * @throws ImmoToolDbException if the data could not be loaded
	 * @see #loadLogo(Collection)
	 * @see #loadLogo()
	 */
	public static InputStream loadLogoAsStream()
			throws ImmoToolDbException
	{
		Collection collection = null;
		try
		{
			collection = AgencyPluginUtils.openPluginCollection("");
			return loadLogoAsStream(collection);
		}
		finally
		{
			ImmoToolDbUtils.close(collection);
		}
	}

	/**
	 * Loads the agent's logo as input stream from the server.
	 * <p/>
	 * Changes to the agent are not stored implicitly. If you want
	 * to store the agent's logo, you can use the methods
	 * {@link #storeAgent(AgencyAgent, Collection)} and {@link #storeLogo(File, Collection)}.
	 *
	 * @param collection a database collection with the agent document
	 * @return the loaded logo image or <code>null</code> if there was no such logo
	 * @throws ImmoToolDbException if the data could not be loaded
	 * @see #loadLogoAsStream()
	 * @see #loadLogo(Collection)
	 */
	public static InputStream loadLogoAsStream(final Collection collection)
			throws ImmoToolDbException
	{
		if (collection == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}

		try
		{
			if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}
			// A missing logo is not an error: null is returned, and only a resource that exists
			// but cannot be loaded raises an exception.
			if (!ImmoToolDbUtils.hasResource(collection, "AgentLogo.png"))
			{
				return null;
			}

			final BinaryResource resource = ImmoToolDbUtils.loadBinaryResource(collection,
			                                                                   "AgentLogo.png");
			if (resource == null)
			{
				throw new Exception("resource not found!");
			}

			// The whole logo is held in memory, so the returned stream stays readable after the
			// caller's collection is closed.
			return new ByteArrayInputStream((byte[]) resource.getContent());
		}
		catch (ImmoToolDbException e)
		{
			LOGGER.error("could not load agent-logo!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw e;
		}
		catch (Exception e)
		{
			LOGGER.error("could not load agent-logo!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw new ImmoToolDbException("Agent-Error: " + e.getLocalizedMessage(), e);
		}
	}

	public void setAufsichtsBehoerde(String value)
	{
		getCustomValues().putCustomValue(VALUE_AUFSICHT, value,
		                                 5);
	}

	public void setGewerbeErlaubnis(String value)
	{
		getCustomValues().putCustomValue(VALUE_GEWERBE, value,
		                                 6);
	}

	public void setHandelsRegister(String value)
	{
		getCustomValues().putCustomValue(VALUE_HANDELSREGISTER, value,
		                                 5);
	}

	public void setUstId(String value)
	{
		getCustomValues().putCustomValue(VALUE_USTID, value,
		                                 5);
	}

	public void setVertretung(String value)
	{
		getCustomValues().putCustomValue(VALUE_VERTRETUNG, value,
		                                 5);
	}

	/**
	 * Stores the current agent's data on the server.
	 * <p/>
	 * This method opens the plugin collection
	 * for accessing the agent's data.
	 * <p/>
	 * Changes to the agent's data are not stored implicitly. You can use this method
	 * to store the current values of the agent.
	 *
	 * @param agent an agent for storing
	 * @return ID of the stored agent
	 * @throws ImmoToolDbException if the data could not be stored
	 * @see #storeAgent(AgencyAgent, Collection)
	 * @see #storeLogo(File)
	 */
	public static String storeAgent(final AgencyAgent agent)
			throws ImmoToolDbException
	{
		Collection collection = null;
		try
		{
			collection = AgencyPluginUtils.openPluginCollection("");
			return storeAgent(agent, collection);
		}
		finally
		{
			ImmoToolDbUtils.close(collection);
		}
	}

	/**
	 * Stores an agent's data on the server.
	 * <p/>
	 * Changes to the agent's data are not stored implicitly. You can use this method
	 * for storing the values of the agent.
	 *
	 * @param agent      an agent for storing
	 * @param collection a database collection with the agents directory
	 * @return ID of the stored agent
	 * @throws ImmoToolDbException if the data could not be stored
	 * @see #storeAgent(AgencyAgent)
	 * @see #storeLogo(File, Collection)
	 */
	public static String storeAgent(final AgencyAgent agent, final Collection collection)
			throws ImmoToolDbException
	{
		if (collection == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		final ImmoToolApp app = ImmoToolApp.getApplication();

		try
		{
			if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}
			// When no document exists, the full default path runs, which may give the agent a new
			// "Agent." id and also stores a contact. The id returned below reflects that.
			if (!ImmoToolDbUtils.hasResource(collection, "Agent.xml"))
			{
				createDefaultAgent(app.getDatabase(), collection, agent);
			}
			else
			{
				final XMLResource resource = ImmoToolDbUtils.loadXMLResource(collection,
				                                                             "Agent.xml");
				if (resource == null)
				{
					throw new ImmoToolDbException("agent-resource not found!");
				}

				final StringWriter content = new StringWriter();
				// An existing document is overwritten in place with the agent's current values. No
				// contact is written on this path.
				OpenEstateUtils.serializeToXML(agent, content, false);
				resource.setContent(content.toString());
				ImmoToolDbUtils.storeResource(collection, resource);
			}

			app.getProject().setAdress(agent.getCompany());
			app.getFrameView().setProjectCompany(agent.getCompany());

			return agent.getId();
		}
		catch (ImmoToolDbException e)
		{
			LOGGER.error("could not store agent!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw e;
		}
		catch (Exception e)
		{
			LOGGER.error("could not store agent!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw new ImmoToolDbException("Agent-Error: " + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Stores an agent logo on the server.
	 * <p/>
	 * This method opens the plugin collection
	 * for accessing the agent's data.
	 * <p/>
	 * Changes to the agent's data are not stored implicitly. You can use this method
	 * to store a logo image file for the agent.
	 *
	 * @param logo a file with the new logo
	 * @throws ImmoToolDbException if the data could not be stored
	 * @see #storeAgent(AgencyAgent)
	 * @see #storeLogo(File, Collection)
	 */
	public static void storeLogo(File logo)
			throws ImmoToolDbException
	{
		Collection collection = null;
		try
		{
			collection = AgencyPluginUtils.openPluginCollection("");
			storeLogo(logo, collection);
		}
		finally
		{
			ImmoToolDbUtils.close(collection);
		}
	}

	/**
	 * Stores an agent logo on the server.
	 * <p/>
	 * Changes to the agent's data are not stored implicitly. You can use this method
	 * for storing a logo image file for the agent.
	 *
	 * @param logo       a file with the new logo
	 * @param collection a database collection with the agents directory
	 * @throws ImmoToolDbException if the data could not be stored
	 * @see #storeAgent(AgencyAgent, Collection)
	 * @see #storeLogo(File)
	 */
	public static void storeLogo(final File logo, Collection collection)
			throws ImmoToolDbException
	{
		if (collection == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		final ImmoToolApp app = ImmoToolApp.getApplication();

		try
		{
			if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}

			// load previous logo
			BinaryResource resource = null;
			// The existing resource is reused when present, so the logo is overwritten instead of
			// being stored a second time.
			if (ImmoToolDbUtils.hasResource(collection, "AgentLogo.png"))
			{
				resource = ImmoToolDbUtils.loadBinaryResource(collection,
				                                              "AgentLogo.png");
			}

			// store new logo
			if (logo != null)
			{
				if (resource == null)
				{
					resource = ImmoToolDbUtils.createBinaryResource(collection,
					                                                "AgentLogo.png");
					if (resource == null)
					{
						throw new Exception("could not create logo-resource!");
					}
				}

				// store file as resource
				resource.setContent(ImmoToolUtils.loadFileContent(logo));
				((EXistResource) resource).setMimeType("image/png");
				ImmoToolDbUtils.storeResource(collection, resource);
			}

			// remove old logo
			else
			{
				if (resource != null)
				{
					collection.removeResource(resource);
				}
			}

			// The file is decoded again only to refresh the frame view. A removed logo, or a file
			// ImageIO cannot decode, clears the displayed logo.
			BufferedImage logoImage = (logo != null ? ImageIO.read(logo) : null);
			app.getFrameView().setProjectCompanyLogo((logoImage != null ? logoImage : null));
		}
		catch (ImmoToolDbException e)
		{
			LOGGER.error("Can't store agent-logo!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw e;
		}
		catch (Exception e)
		{
			LOGGER.error("Can't store agent-logo!");
			LOGGER.error("> " + e.getLocalizedMessage());
			throw new ImmoToolDbException("agent-logo-error: " + e.getLocalizedMessage(), e);
		}
	}
}
