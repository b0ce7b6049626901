package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

/**
 * Representation of an object type.
 */
public abstract class OpenEstateType
{
	/** The logger object for this class. */
	private static final Logger LOGGER = Logger.getLogger(OpenEstateType.class);

	/** Available actions. */
	private final List<String> typeActions = new ArrayList<String>();

	/** Supported attributes of this type. */
	private final Map<String, List<String>> typeAttribs = new LinkedHashMap<String, List<String>>();

	/**
	 * Supported attributes for this type, which are not specific to one of the
	 * available actions.
	 */
	private final List<String> typeAttribsGeneral = new ArrayList<String>();

	/**
	 * Supported attributes for this type, which have a defined required flag.
	 * This flag describes if the attribute should be filled out for an object
	 * of this type.
	 */
	private final Map<String, Boolean> typeAttribsGeneralRequired = new LinkedHashMap<String, Boolean>();

	/**
	 * Supported attributes for this type, which are specific to one of the
	 * available actions.
	 */
	private final Map<String, List<String>> typeActionAttribs = new LinkedHashMap<String, List<String>>();

	/** The name of this object type. */
	private final String typeName;

	/** The parent type of this object type. */
	private final String typeParent;

	/** The child types of this object type. */
	private final String[] typeChildren;

	/** Cache of already loaded type instances. */
	private static Map<String, OpenEstateType> TYPES;

	/**
	 * Creates a new type instance.
	 * 
	 * @param typeName
	 *            The name of this type. Each instance should have an unique
	 *            name.
	 * @param typeParent
	 *            The name of the parent type. This could be <code>null</code>
	 *            for root types.
	 * @param typeChildren
	 *            The names of the child types of this type.
	 */
	protected OpenEstateType(String typeName, String typeParent, String[] typeChildren)
	{
		// This runs before any subclass constructor body, so it always comes before the
		// registerAction and registerAttrib calls made there. registerAttrib looks attributes up
		// through OpenEstateUtils.
		OpenEstateUtils.init();
		this.typeName = typeName;
		this.typeParent = typeParent;
		this.typeChildren = typeChildren;
	}

	/**
	 * Returns the supported actions of this type.
	 * 
	 * @return supported actions.
	 */
	public final String[] getActions()
	{
		// Builds a new array on each call, so callers cannot change the registered actions through
		// it. The order is the order of registration, and an action registered twice appears
		// twice.
		return this.typeActions != null ? this.typeActions.toArray(new String[this.typeActions.size()]) : new String[0];
	}

	/**
	 * Returns the available attribute groups.
	 * 
	 * @return The available attribute groups.
	 */
	public final String[] getAttribGroups()
	{
		// The map is a LinkedHashMap, so groups come back in the order their first attribute was
		// registered.
		return this.typeAttribs != null ? this.typeAttribs.keySet().toArray(new String[this.typeAttribs.size()]) : new String[0];
	}

	/**
	 * Returns the requested attribute definition.
	 * 
	 * @param attribGroup
	 *            The group name of the requested attribute.
	 * @param attribName
	 *            The attribute name without group name.
	 * @return An attribute definition with the requested group and name values,
	 *         or <code>null</code> if such an attribute does not exists.
	 */
	public final OpenEstateAttrib getAttrib(String attribGroup, String attribName)
	{
		// Attribute keys have the form group + "." + name. For example, group "GROUP" and name
		// "NAME" give "GROUP.NAME". The lookup only happens for names registered on this type, so
		// an attribute known elsewhere but not registered here yields null.
		return hasAttrib(attribGroup, attribName) ? OpenEstateUtils.getAvailableAttribute(attribGroup + "." + attribName) : null;
	}

	/**
	 * Returns the names of all attributes within the requested group.
	 * 
	 * @param attribGroup
	 *            The group name of the requested attributes.
	 * @return The available attribute names of the requested group, or an empty
	 *         array if such a group does not exists.
	 */
	public final String[] getAttribNames(String attribGroup)
	{
		// An unknown group, including null, gives an empty array rather than null.
		return hasAttribGroup(attribGroup) ? this.typeAttribs.get(attribGroup).toArray(new String[this.typeAttribs.get(attribGroup).size()]) : new String[0];
	}

	/**
	 * Returns the general attributes of this object type, which are not
	 * specific to any action.
	 * 
	 * @return The general attributes of this object type.
	 */
	public final OpenEstateAttrib[] getAttribs()
	{
		// With a null action only general attributes pass the filter in getAttribs(String), so
		// action-specific ones are left out.
		return getAttribs(null);
	}

	/**
	 * Returns all supported attributes for this object type and the specified
	 * action.
	 * 
	 * @param action
	 *            The requested action.
	 * @return All available attributes for this object type and the requested
	 *         action.
	 */
	public final OpenEstateAttrib[] getAttribs(String action)
	{
		// Results follow group registration order, then name registration order within each group.
		List<OpenEstateAttrib> result = new ArrayList<OpenEstateAttrib>();
		for (String group : this.typeAttribs.keySet())
		{
			for (String name : this.typeAttribs.get(group))
			{
				// Assumes a non-null result, since registerAttrib only stores names whose lookup
				// succeeded at registration time.
				OpenEstateAttrib attribute = OpenEstateUtils.getAvailableAttribute(group + "." + name);
				// add general attribute
				if (this.typeAttribsGeneral.contains(attribute.getKey()))
				{
					result.add(attribute);
					// An attribute can be both general and listed for an action if it was
					// registered once without and once with actions. The continue keeps it from
					// being added twice.
					continue;
				}
				// add action specific attribute
				if (action != null && this.typeActionAttribs.containsKey(action) && this.typeActionAttribs.get(action).contains(attribute.getKey()))
					result.add(attribute);
			}
		}
		return result.toArray(new OpenEstateAttrib[result.size()]);
	}

	/**
	 * Returns the attributes of this object type, which are specific to the
	 * requested action.
	 * 
	 * @param action
	 *            The requested action.
	 * @return The action specific attributes for this object type.
	 */
	public final OpenEstateAttrib[] getAttribsByAction(String action)
	{
		// An unknown action, including null, returns an empty array.
		if (!this.typeActionAttribs.containsKey(action))
			return new OpenEstateAttrib[0];

		List<OpenEstateAttrib> result = new ArrayList<OpenEstateAttrib>();
		for (String key : this.typeActionAttribs.get(action))
		{
			// The dot is escaped because split takes a regular expression. For example, "a.b.c"
			// splits into three parts, and only "a" and "b" are used below.
			String[] parts = key.split("\\.");
			// Skips keys without a dot and keys whose group and name are not in the registered
			// attribute lists.
			if (parts.length < 2 || !this.typeAttribs.containsKey(parts[0]) || !this.typeAttribs.get(parts[0]).contains(parts[1]))
				continue;
			result.add(OpenEstateUtils.getAvailableAttribute(parts[0] + "." + parts[1]));
		}
		return result.toArray(new OpenEstateAttrib[result.size()]);
	}

	/**
	 * Returns all supported attributes for this object type and the specified
	 * group.
	 * 
	 * @param group
	 *            The requested group.
	 * @return All available attributes for this object type and the requested
	 *         group.
	 */
	public final OpenEstateAttrib[] getAttribsByGroup(String group)
	{
		// An unknown group, including null, returns an empty array.
		if (!this.typeAttribs.containsKey(group))
			return new OpenEstateAttrib[0];

		List<OpenEstateAttrib> result = new ArrayList<OpenEstateAttrib>();
		for (String name : this.typeAttribs.get(group))
		{
			OpenEstateAttrib attrib = OpenEstateUtils.getAvailableAttribute(group + "." + name);
			// Drops names whose lookup returns null instead of failing later on a null element.
			if (attrib != null)
				result.add(attrib);
		}
		return result.toArray(new OpenEstateAttrib[result.size()]);
	}

	/**
	 * Returns the child types of this type.
	 * 
	 * @return The child types of this type.
	 */
	public final String[] getChildren()
	{
		// Returns a copy so callers cannot alter the stored children. ArrayUtils.clone gives null
		// when no children array was passed in.
		return (String[]) ArrayUtils.clone(this.typeChildren);
	}

	/**
	 * Returns the name of this type.
	 * 
	 * @return The name of this type.
	 */
	public final String getName()
	{
		return this.typeName;
	}

	/**
	 * Returns the parent type of this type.
	 * 
	 * @return The parent type of this type, or <code>null</code> if there is no
	 *         parent type.
	 */
	public final String getParent()
	{
		return this.typeParent;
	}

	/**
	 * Returns <code>true</code>, if the requested action is supported by this
	 * object type.
	 * 
	 * @param action
	 *            The requested action.
	 * @return <code>true</code> if the requested action is supported by this
	 *         object type.
	 */
	public final boolean hasAction(String action)
	{
		return this.typeActions != null && this.typeActions.contains(action);
	}

	/**
	 * Returns <code>true</code>, if this object type has the requested
	 * attribute.
	 * 
	 * @param attribGroup
	 *            The group name of the requested attribute.
	 * @param attribName
	 *            The attribute name without group name.
	 * @return <code>true</code> if the requested attribute exists for this
	 *         object type.
	 */
	public final boolean hasAttrib(String attribGroup, String attribName)
	{
		return this.typeAttribs != null && this.typeAttribs.containsKey(attribGroup) && this.typeAttribs.get(attribGroup).contains(attribName);
	}

	/**
	 * Returns <code>true</code>, if this object type has the requested
	 * attribute group.
	 * 
	 * @param attribGroup
	 *            The group name of the requested attribute.
	 * @return <code>true</code> if the requested attribute group exists for
	 *         this object type.
	 */
	public final boolean hasAttribGroup(String attribGroup)
	{
		return this.typeAttribs != null && this.typeAttribs.containsKey(attribGroup);
	}

	/**
	 * Returns <code>true</code>, if this object type has children.
	 * 
	 * @return <code>true</code> if this object type has children.
	 */
	public final boolean hasChildren()
	{
		// Both a null array and an empty array count as having no children.
		return this.typeChildren != null && this.typeChildren.length > 0;
	}

	/**
	 * Returns <code>true</code>, if this object type has a parent type or not.
	 * 
	 * @return <code>true</code> if this object type has a parent type or else
	 *         <code>false</code>.
	 */
	public final boolean hasParent()
	{
		// A parent name made only of whitespace, for example "  ", counts as no parent.
		return this.typeParent != null && this.typeParent.trim().length() > 0;
	}

	/**
	 * Returns <code>true</code> if the requested attribute is a general
	 * attribute for this object type. A General attribute is not specific to
	 * any action.
	 * 
	 * @param attribute
	 *            The requested attribute, maybe from other types.
	 * @return <code>true</code> if the requested attribute is a general
	 *         attribute or else <code>false</code>.
	 */
	public final boolean isAttribGeneral(OpenEstateAttrib attribute)
	{
		// Only the group and name of the given attribute are used, so it may come from another
		// type. A null attribute throws NullPointerException.
		return isAttribGeneral(attribute.getGroup(), attribute.getName());
	}

	/**
	 * Returns <code>true</code> if the requested attribute is a general
	 * attribute for this object type. A General attribute is not specific to
	 * any action.
	 * 
	 * @param attribGroup
	 *            The group name of the requested attribute.
	 * @param attribName
	 *            The attribute name without group name.
	 * @return <code>true</code> if the requested attribute is a general
	 *         attribute or else <code>false</code>.
	 */
	public final boolean isAttribGeneral(String attribGroup, String attribName)
	{
		// General means registered with a null or empty actions array. Attributes registered only
		// for actions return false here.
		return this.typeAttribsGeneral.contains(attribGroup + "." + attribName);
	}

	/**
	 * Returns <code>true</code> if the requested attribute is a required
	 * attribute value for this object type.
	 * 
	 * @param attribute
	 *            The requested attribute, maybe from another type.
	 * @param action
	 *            The requested action.
	 * @return <code>true</code> if the requested attribute is a required value
	 *         for this object type.
	 */
	public final boolean isAttribRequired(OpenEstateAttrib attribute, String action)
	{
		// A null attribute throws NullPointerException.
		return isAttribRequired(attribute.getGroup(), attribute.getName(), action);
	}

	/**
	 * Returns <code>true</code> if the requested attribute is a required
	 * attribute value for this object type.
	 * 
	 * @param attribGroup
	 *            The group name of the requested attribute.
	 * @param attribName
	 *            The attribute name without group name.
	 * @param action
	 *            The requested action.
	 * @return <code>true</code> if the requested attribute is a required value
	 *         for this object type.
	 */
	public final boolean isAttribRequired(String attribGroup, String attribName, String action)
	{
		// Attributes not registered for this type are never required.
		OpenEstateAttrib attrib = getAttrib(attribGroup, attribName);
		if (attrib == null)
			return false;

		// The flag comes from the required map for both general and action-specific attributes.
		// Registering with required set to null stores no entry, so the result falls through to
		// false.
		if (this.typeAttribsGeneralRequired.containsKey(attrib.getKey()))
			return this.typeAttribsGeneralRequired.get(attrib.getKey()).booleanValue();

		return false;
	}

	/**
	 * Loads a new type instance from the requested object type.
	 * 
	 * @param typeName
	 *            The name of the requested object type.
	 * @return An object type instance.
	 * @throws OpenEstateException
	 *             if the requested object type doesn't exists.
	 */
	public static synchronized OpenEstateType newInstance(String typeName) throws OpenEstateException
	{
		// create if needed
		if (TYPES == null)
			TYPES = new LinkedHashMap<String, OpenEstateType>();

		// load instance
		if (TYPES.containsKey(typeName))
			return TYPES.get(typeName);

		// The cache is static and this method is synchronized, so creating the map and inserting
		// an instance cannot interleave between threads. Every caller asking for the same name
		// gets the same shared instance.
		try
		{
			// The class must live in the types package under the name that makeCamelCase produces
			// for typeName.
			String typeClass = "com.jallalio.openestate.impl.types." + OpenEstateUtils.makeCamelCase(typeName);
			// Class.newInstance needs an accessible no-argument constructor. Only successful loads
			// are cached, so a failed name is tried again on the next call.
			TYPES.put(typeName, (OpenEstateType) Class.forName(typeClass).newInstance());
			return TYPES.get(typeName);
		}
		catch (Exception e)
		{
			// Any failure is logged and rethrown as OpenEstateException with the type name,
			// including a missing class, a failing constructor, or a class that is not an
			// OpenEstateType.
			LOGGER.error(e.getLocalizedMessage(), e);
			throw new OpenEstateException("could not load openestate-type '" + typeName + "': " + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Register a supported action to this object type.
	 * 
	 * @param action
	 *            The name of an action.
	 */
	protected void registerAction(String action)
	{
		// Actions are not checked for duplicates.
		this.typeActions.add(action);
	}

	/**
	 * Register a general attribute to this object type. Attributes, that are
	 * specific to an action, should be registered by using the method
	 * {@link #registerAttrib(String, String, String[], Boolean)}.
	 * 
	 * @param attribGroup
	 *            The group name of the supported attribute.
	 * @param attribName
	 *            The attribute name without group name.
	 * @param required
	 *            <code>true</code> if the requested value should be a required
	 *            value for this object type.
	 */
	protected void registerAttrib(String attribGroup, String attribName, boolean required)
	{
		// A null actions array makes the attribute general.
		registerAttrib(attribGroup, attribName, null, Boolean.valueOf(required));
	}

	/**
	 * Register an attribute to this object type. The requested attribute should
	 * be added as a general object attribute or to a specific action. This is
	 * specified by setting the <code>attribActions</code> parameter to
	 * <code>null</code> or an array of supported actions.
	 * 
	 * @param attribGroup
	 *            The group name of the supported attribute.
	 * @param attribName
	 *            The attribute name without group name.
	 * @param attribActions
	 *            Different actions, which should be supported with this
	 *            attribute.
	 * @param required
	 *            <code>true</code> if the requested value should be a required
	 *            value for this object type, otherwise <code>false</code>. Set
	 *            this value to <code>null</code> if you doesn't care about the
	 *            required flag.
	 */
	protected void registerAttrib(String attribGroup, String attribName, String[] attribActions, Boolean required)
	{
		// Appending the char '.' gives the same key as appending the string ".". For example,
		// "GROUP" and "NAME" give "GROUP.NAME".
		String attribKey = attribGroup + '.' + attribName;
		OpenEstateAttrib attribute = OpenEstateUtils.getAvailableAttribute(attribKey);
		// An unknown key throws at registration instead of leaving a null entry that the getters
		// would later dereference.
		if (attribute == null)
			throw new NullPointerException("attribute '" + attribKey + "' not found!");

		// add attribute to list of supported attributes
		if (!this.typeAttribs.containsKey(attribute.getGroup()))
			this.typeAttribs.put(attribute.getGroup(), new ArrayList<String>());
		// The attribute's own group and name are stored, not the arguments. Names are not checked
		// for duplicates here, unlike the action and general lists below, so registering the same
		// attribute twice lists its name twice in its group.
		this.typeAttribs.get(attribute.getGroup()).add(attribute.getName());

		// add required flag
		if (required != null)
			this.typeAttribsGeneralRequired.put(attribute.getKey(), required);

		// add attribute as supported action?
		if (attribActions != null && attribActions.length > 0)
		{
			// The attribute is added to each action's list at most once. An action that appears
			// only here is not added to the supported actions.
			for (String action : attribActions)
			{
				if (!this.typeActionAttribs.containsKey(action))
					this.typeActionAttribs.put(action, new ArrayList<String>());
				if (!this.typeActionAttribs.get(action).contains(attribute.getKey()))
					this.typeActionAttribs.get(action).add(attribute.getKey());
			}
		}
		else
		{
			// An empty actions array counts the same as null, so the attribute becomes general.
			if (!this.typeAttribsGeneral.contains(attribute.getKey()))
				this.typeAttribsGeneral.add(attribute.getKey());
		}
	}

}
