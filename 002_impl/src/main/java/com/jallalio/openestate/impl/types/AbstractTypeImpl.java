package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.ComplexCurrencyAttrib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The central class which maps estate types. There is one instance of this class for every supported estate type.
 */
public abstract class AbstractTypeImpl implements Serializable
{

	/**
	 * Serial version ID.
	 */
	private static final long serialVersionUID = -8862092728583240511L;

	/**
	 * The associated OpenEstate estate type.
	 */
	private final OpenEstateType type;

	/**
	 * The supported actions.
	 */
	private final List<OpenEstateAction> supportedActions = new ArrayList<OpenEstateAction>();

	/**
	 * The supported attributes.
	 */
	private final Map<OpenEstateAttrib, AttribRelation> supportedAttributes = new EnumMap<OpenEstateAttrib, AttribRelation>(OpenEstateAttrib.class);


	/**
	 * Creates a new estate instance.
	 * @param type the estate type
	 */
	protected AbstractTypeImpl(OpenEstateType type)
	{
		this.type = type;
	}

	/**
	 * Equality depends on the estate type alone, not on the registered actions or attributes. This
	 * matches hashCode.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return (obj instanceof AbstractTypeImpl && type.equals(((AbstractTypeImpl)obj).type));
	}

	/**
	 * Retrieves all supported actions.
	 * @return all supported actions
	 */
	public final OpenEstateAction[] getActions()
	{
		// The array follows registration order and keeps any duplicate registrations.
		return (supportedActions!=null)
			? supportedActions.toArray(new OpenEstateAction[supportedActions.size()])
			: new OpenEstateAction[0];
	}

	/**
	 * Retrieves all supported attributes.
	 * @return all supported attributes
	 */
	public final OpenEstateAttrib[] getAttribs()
	{
		return getAttribs(null, null);
	}

	/**
	 * Retrieves all supported attributes for a specific action.
	 * @param action the action
	 * @return all supported attributes
	 */
	public final OpenEstateAttrib[] getAttribs(OpenEstateAction action)
	{
		return getAttribs(action, null);
	}

	/**
	 * Retrieves all supported attributes for a specific action and attribute groups.
	 * @param action the action
	 * @param groups the attribute groups
	 * @return all supported attributes
	 */
	public final OpenEstateAttrib[] getAttribs(OpenEstateAction action, OpenEstateAttribGroup[] groups)
	{
		// A null groups array means all groups. Duplicates in the array make no difference.
		List<OpenEstateAttribGroup> groupList = new ArrayList<OpenEstateAttribGroup>();
		groupList.addAll(Arrays.asList(groups!=null ? groups : OpenEstateAttribGroup.values()));

		List<OpenEstateAttrib> result = new ArrayList<OpenEstateAttrib>();
		// EnumMap iterates in the enum's declaration order, so results never depend on the order
		// of registration.
		for (AttribRelation relation : supportedAttributes.values())
		{
			if(groupList.contains(relation.attrib.getGroup()))
			{
        // relation must be bound to specified action
        if(action!=null && relation.actions!=null && !ArrayUtils.contains(relation.actions, action))
          continue;

        result.add(relation.attrib);
			}
		}

		return result.toArray(new OpenEstateAttrib[result.size()]);
	}

	/**
	 * Retrieves all attributes which are assigned to an action.
	 * @param action the action
	 * @return all assigned attributes
	 */
	public final OpenEstateAttrib[] getAttribsByAction(OpenEstateAction action)
	{
		// Returns an empty array for any action not registered with registerSupportedAction, even
		// if attributes name it. Generic attributes are never included because their actions are
		// null.
		if(action!=null && supportedActions.contains(action))
		{
			List<OpenEstateAttrib> attribs = new ArrayList<OpenEstateAttrib>();
			for (AttribRelation attribRel : supportedAttributes.values())
			{
				if (attribRel.actions!=null && ArrayUtils.contains(attribRel.actions, action))
				{
					attribs.add(attribRel.attrib);
				}
			}
			return attribs.toArray(new OpenEstateAttrib[attribs.size()]);
		}
		else
		{
			return new OpenEstateAttrib[0];
		}
	}

	/**
	 * Retrieves all supported attributes for a specific group.
	 * @param group the attribute group
	 * @return all supported attributes
	 */
	public final OpenEstateAttrib[] getAttribsByGroup(OpenEstateAttribGroup group)
	{
		if(group==null)
			return new OpenEstateAttrib[0];

		List<OpenEstateAttrib> attribs = new ArrayList<OpenEstateAttrib>();
		for (AttribRelation attribRel : supportedAttributes.values())
		{
			if(attribRel.attrib.isGroup(group))
				attribs.add(attribRel.attrib);
		}
		return attribs.toArray(new OpenEstateAttrib[attribs.size()]);
	}

	/**
	 * Retrieves all child types.
	 * @return the child types
	 */
	public final OpenEstateType[] getChildren()
	{
		return type.getChildTypes(false);
	}

	/**
	 * Retrieves all child types.
	 * @param directChildren set to <code>false</code> if you want to get all children recursive. If the parameter is <code>true</code> the method will only return direct child types for this estate type.
	 * @return the child types
	 */
	public final OpenEstateType[] getChildren(boolean directChildren)
	{
		return type.getChildTypes(directChildren);
	}

	/**
	 * Retrieves the estate type name.
	 * @return the estate type name, e.g. <em>RESIDENTIAL_FLAT</em>
	 */
	public final String getName()
	{
		return type.name();
	}

	/**
	 * Retrieve the parent estate type.
	 * @return the parent estate type
	 */
	public final OpenEstateType getParent()
	{
		return type.getParentType();
	}

	/**
	 * Retrieve the primary complex area attribute for this type. The primary area attribute typically defines the area where the real estate is located on, e.g. building ground.
	 * @return the primary area attribute
	 */
	public final OpenEstateAttrib getPrimaryAreaAttrib()
	{
		// Returns the first required MEASURES attribute whose implementation is a
		// ComplexAreaAttrib, in enum order. Returns null if there is none. A new implementation is
		// created for every candidate tested.
		for(OpenEstateAttrib attrib : getAttribsByGroup(OpenEstateAttribGroup.MEASURES))
		{
			if(isAttribRequired(attrib) && attrib.createImpl() instanceof ComplexAreaAttrib)
				return attrib;
		}
		return null;
	}

	/**
	 * Retrieves the primary complex price attribute for this type. The primary price attribute typically defines the price to buy or rent the estate.
	 * @return the primary price attribute
	 */
	public final OpenEstateAttrib getPrimaryPriceAttrib(OpenEstateAction action)
	{
		if(action==null)
			return null;

		// Only action-bound attributes are candidates, so a generic price attribute is never
		// chosen. An unregistered action gives null.
		for(OpenEstateAttrib attrib : getAttribsByAction(action))
		{
			if(isAttribRequired(attrib) && OpenEstateAttribGroup.PRICES.equals(attrib.getGroup()) && attrib.createImpl() instanceof ComplexCurrencyAttrib)
				return attrib;
		}
		return null;
	}

	/**
	 * Retrieves the XML tag name.
	 * @return the XML tag name, e.g. <em>residential_flat</em>
	 */
	public final String getTagName()
	{
		return type.getTagName();
	}

	/**
	 * Retrieves the translation.
	 * @return the translation
	 */
	public final String getTranslation()
	{
		return type.getTranslation();
	}

	/**
	 * Retrieves the translation.
	 * @param locale specific language
	 * @return the translation
	 */
	public final String getTranslation(Locale locale)
	{
		return type.getTranslation(locale);
	}

	/**
	 * @return the type
	 */
	public final OpenEstateType getType()
	{
		return type;
	}

	/**
	 * Checks whether this estate type supports the specified action.
	 * @param action the action that should be checked
	 * @return <em>true</em> if the estate uses the specified action
	 */
	public final boolean hasAction(OpenEstateAction action)
	{
		// A null action gives false unless null was registered as an action.
		return supportedActions!=null && supportedActions.contains(action);
	}

	/**
	 * Checks whether the estate type provides the specified attribute.
	 * @param groupTag the group XML tag name
	 * @param attribTag the attribute XML tag name
	 * @return <em>true</em> if the estate type provides the specified attribute
	 * @deprecated Use {@link #hasAttrib(OpenEstateAttrib)}
	 */
	@Deprecated
	public final boolean hasAttrib(String groupTag, String attribTag)
	{
		return hasAttrib(OpenEstateUtils.lookupAttrib(groupTag, attribTag));
	}

	/**
	 * Checks whether the estate type provides the specified attribute.
	 * @param attrib the attribute
	 * @return <em>true</em> if the estate type provides the specified attribute
	 */
	public final boolean hasAttrib(OpenEstateAttrib attrib)
	{
		return attrib!=null && supportedAttributes.containsKey(attrib);
	}

	/**
	 * Checks whether there exists at least one child type which is based on this estate type.
	 * @return <em>true</em> if there are direct or inherited child types
	 */
	public final boolean hasChildren()
	{
		return type.hasChildTypes();
	}

	@Override
	public int hashCode()
	{
		// Example: type hash h gives 89 * 7 + h = 623 + h. A null type gives 7.
		int hash = 7;
		if(type!=null)
			hash = 89 * hash + type.hashCode();
		return hash;
	}

	/**
	 * Checks whether the estate type is based on another parent type.
	 * @return <em>true</em> if there is a direct parent
	 */
	public final boolean hasParent()
	{
		return type.hasParentType();
	}

	/**
	 * Checks whether a specified attribute is available for any actions. Then the returned attribute is a generic one, otherwise it is available for a specific action only.
	 * @param impl the attribute
	 * @return <em>true</em> if this attribute is available for any actions
	 */
	public final boolean isAttribGeneral(AbstractAttribImpl impl)
	{
		// Throws NullPointerException if impl is null.
		return isAttribGeneral(impl.getAttrib());
	}

	/**
	 * Checks whether a specified attribute is available for any actions. Then the returned attribute is a generic one, otherwise it is available for a specific action only.
	 * @param groupTag the group XML tag name
	 * @param attribTag the attribute XML tag name
	 * @return <em>true</em> if this attribute is available for any actions
	 * @deprecated Use {@link #isAttribGeneral(OpenEstateAttrib)}
	 */
	@Deprecated
	public final boolean isAttribGeneral(String groupTag, String attribTag)
	{
		return isAttribGeneral(OpenEstateUtils.lookupAttrib(groupTag, attribTag));
	}

	/**
	 * Checks whether a specified attribute is available for any actions. Then the returned attribute is a generic one, otherwise it is available for a specific action only.
	 * @param attrib the attribute
	 * @return <em>true</em> if this attribute is available for any actions
	 */
	public final boolean isAttribGeneral(OpenEstateAttrib attrib)
	{
		// Returns false for attributes that are not supported, as well as for attributes bound to
		// actions.
		AttribRelation relation = supportedAttributes.get(attrib);
		return (relation!=null && ArrayUtils.isEmpty(relation.actions));
	}

	/**
	 * Checks whether a specified attribute is required by the estate type.
	 * @param impl the attribute
	 * @return <em>true</em> if the attribute is required
	 */
	public final boolean isAttribRequired(AbstractAttribImpl impl)
	{
		return isAttribRequired(impl.getAttrib());
	}

	/**
	 * Checks whether a specified attribute is required by the estate type.
	 * @param groupTag the group XML tag name
	 * @param attribTag the attribute XML tag name
	 * @return <em>true</em> if the attribute is required
	 * @deprecated Use {@link #isAttribRequired(OpenEstateAttrib)}
	 */
	@Deprecated
	public final boolean isAttribRequired(String groupTag, String attribTag)
	{
		return isAttribRequired(OpenEstateUtils.lookupAttrib(groupTag, attribTag));
	}

	/**
	 * Checks whether a specified attribute is required by the estate type.
	 * @param attrib the attribute
	 * @return <em>true</em> if the attribute is required
	 */
	public final boolean isAttribRequired(OpenEstateAttrib attrib)
	{
		AttribRelation relation = supportedAttributes.get(attrib);
		// An unsupported attribute counts as not required.
		return (relation!=null && relation.required);
	}

	/**
	 * Creates a new estate instance.
	 * @param estateTag the estate XML tag name
	 * @return the estate instance. If the XML tag name is invalid, <em>null</em> will be returned instead.
	 * @deprecated Use {@link OpenEstateUtils#lookupEstate(String)} and {@link OpenEstateType#createImpl()}
	 */
	@Deprecated
	synchronized public static AbstractTypeImpl newInstance(String estateTag)
	{
		OpenEstateType type = OpenEstateUtils.lookupEstate(estateTag);
		return (type!=null) ? type.createImpl() : null;
	}

	/**
	 * Adds an action to the supported actions for this estate type.
	 * @param action new supported action
	 */
	protected void registerSupportedAction(OpenEstateAction action)
	{
		// Duplicates are not checked, so registering an action twice lists it twice.
		supportedActions.add(action);
	}

	/**
	 * Adds an attribute to the supported attributes for this estate type.
	 * @param attrib new supported attribute
	 * @param required set to <em>true</em> if this attribute is required
	 */
	protected void registerSupportedAttribute(OpenEstateAttrib attrib, boolean required)
	{
		registerSupportedAttribute(attrib, null, required);
	}

	/**
	 * Adds an attribute to the supported attributes for this estate type.
	 * @param attrib new supported attribute
	 * @param actions set specific actions if this attribute is available for selected actions only, otherwise the attribute is generic for any actions
	 * @param required set to <em>true</em> if this attribute if required
	 */
	protected void registerSupportedAttribute(OpenEstateAttrib attrib, OpenEstateAction[] actions, boolean required)
	{
		if(attrib==null)
			throw new IllegalArgumentException("An empty attribute was provided!");

		// Registering the same attribute again replaces the earlier relation. The last call
		// decides its actions and required flag.
		supportedAttributes.put(attrib, new AttribRelation(attrib, actions, required));
	}


	/**
	 * Defines an attribute which is available for a selected estate type.
	 */
	private static class AttribRelation implements Serializable
	{

		/**
		 * Serial version ID.
		 */
		private static final long serialVersionUID = 4065720219310081741L;

		/**
		 * The attribute.
		 */
		private final OpenEstateAttrib attrib;

		/**
		 * The actions, for which this attribute is only available for selected actions. If set to <em>null</em> this attribute is generic for any actions.
		 */
		private final OpenEstateAction[] actions;

		/**
		 * Flag indicates whether this attribute is required by the estate type.
		 */
		private final boolean required;


		/**
		 * Initializes a new instance of this attribute relation.
		 * @param attrib the attribute
		 * @param actions the actions. Array must set to <em>null</em> if this attribute is generic for any actions.
		 * @param required <em>true</em> if this attribute is required by the estate type.
		 */
		private AttribRelation(OpenEstateAttrib attrib, OpenEstateAction[] actions, boolean required)
		{
			this.attrib = attrib;
			// An empty array is normalized to null. Otherwise the attribute would contain no
			// action, getAttribs would drop it for every given action, and isAttribGeneral would
			// still call it generic.
			this.actions = !ArrayUtils.isEmpty(actions) ? actions : null;
			this.required = required;
		}
	}

}
