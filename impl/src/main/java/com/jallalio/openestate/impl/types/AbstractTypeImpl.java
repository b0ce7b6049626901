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
 * <p>
 * This abstract class represents any type.
 * </p>
 *
 */
public abstract class AbstractTypeImpl implements Serializable {

    private static final long serialVersionUID = -8862092728583240511L;

    /**
     * Only equals and hashCode depend on this enum; two instances of the same type compare equal
     * whatever actions or attributes were registered on them.
     */
    private final OpenEstateType type;
    private final List<OpenEstateAction> supportedActions;
    /**
     * Keyed by enum, so iteration follows the declaration order of OpenEstateAttrib, not
     * registration order, and registering an attribute again replaces its earlier relation.
     */
    private final Map<OpenEstateAttrib, AttribRelation> supportedAttributes;

    protected AbstractTypeImpl(final OpenEstateType type) {
        this.supportedActions = new ArrayList<>();
        this.supportedAttributes = new EnumMap<>(OpenEstateAttrib.class);
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores the registered actions and attributes; a null type here throws a
        // NullPointerException, while hashCode tolerates it.
        return (obj instanceof AbstractTypeImpl &&
                 type.equals(((AbstractTypeImpl)obj).type));
    }

    /**
     * <p>
     * Returns a list of actions that are supported for this type.
     * </p>
     *
     * @return an array of actions
     */
    public final OpenEstateAction[] getActions() {
        // Returns a fresh array, so callers can't alter the registered actions through it; order
        // is registration order and duplicates are kept.
        return supportedActions.toArray(new OpenEstateAction[0]);
    }

    /**
     * <p>
     * Returns a list of all supported attributes for this type.
     * The list includes mandatory and optional attributes.
     * </p>
     *
     * @return an array of attributes
     */
    public final OpenEstateAttrib[] getAttribs() {
        return getAttribs(null, null);
    }

    /**
     * <p>
     * Returns a list of all supported attributes for this type and the
     * specified action. The list includes mandatory and optional attributes.
     * </p>
     *
     * @param action the estate action
     * @return an array of attributes
     */
    public final OpenEstateAttrib[] getAttribs(final OpenEstateAction action) {
        return getAttribs(action, null);
    }

    /**
     * <p>
     * Returns a list of all supported attributes for the specified action and
     * groups. The list includes mandatory and optional attributes.
     * </p>
     *
     * @param action the estate action (<code>null</code> to skip this filter)
     * @param groups the attribute groups (<code>null</code> to skip this
     * filter)
     * @return an array of attributes
     */
    public final OpenEstateAttrib[] getAttribs(
            final OpenEstateAction action,
            final OpenEstateAttribGroup[] groups) {

        // A null groups array means every group; an empty array matches no group and yields an
        // empty result.
        List<OpenEstateAttribGroup> groupList = new ArrayList<>(
                Arrays.asList(
                        groups!=null
                        ? groups
                        : OpenEstateAttribGroup.values()));
        List<OpenEstateAttrib> attribList = new ArrayList<>();

        for (AttribRelation relation : supportedAttributes.values()) {
            // Membership is tested against the attribute's single group from getGroup(), unlike
            // getAttribsByGroup which asks isGroup.
            if (!groupList.contains(relation.attrib.getGroup())) continue;
            // An attribute with no action restriction (actions null) passes any action filter;
            // only restricted attributes are dropped when the action is missing from their list.
            if (action!=null && relation.actions!=null &&
                    !ArrayUtils.contains(relation.actions, action)) continue;
            attribList.add(relation.attrib);
        }

        return attribList.toArray(new OpenEstateAttrib[0]);
    }

    /**
     * <p>
     * Returns a list of all supported attributes for this type and the
     * given action. The list includes mandatory and optional attributes.
     * </p>
     *
     * @param action the estate action
     * @return an array of attributes
     */
    public final OpenEstateAttrib[] getAttribsByAction(
            final OpenEstateAction action) {

        // An action never registered with registerSupportedAction yields an empty array, even if
        // some attribute lists it.
        if (action!=null && supportedActions.contains(action)) {
            List<OpenEstateAttrib> list = new ArrayList<>();
            for (AttribRelation relation : supportedAttributes.values()) {
                // Unlike getAttribs(action), general attributes without an action list are left
                // out here; only attributes tied explicitly to the action are returned.
                if (relation.actions==null) continue;
                if (ArrayUtils.contains(relation.actions, action))
                    list.add(relation.attrib);
            }
            return list.toArray(new OpenEstateAttrib[0]);

        } else {
            // Also reached for a null action, so callers always get an array, never null.
            return new OpenEstateAttrib[0];
        }
    }

    /**
     * <p>
     * Returns a list of all supported attributes for this type and the
     * given attribute group. The list includes mandatory and optional
     * attributes.
     * </p>
     *
     * @param group the attribute group
     * @return an array of attributes
     */
    public final OpenEstateAttrib[] getAttribsByGroup(
            final OpenEstateAttribGroup group) {

        if (group==null) return new OpenEstateAttrib[0];
        List<OpenEstateAttrib> list = new ArrayList<>();
        for (AttribRelation relation : supportedAttributes.values()) {
            // Uses isGroup rather than comparing getGroup(), so the matching rule is whatever
            // OpenEstateAttrib defines there.
            if (!relation.attrib.isGroup(group)) continue;
            list.add(relation.attrib);
        }
        return list.toArray(new OpenEstateAttrib[0]);
    }

    /**
     * <p>
     * Returns a list of descendant types for this type.
     * </p>
     *
     * @return a list of child types
     */
    public final OpenEstateType[] getChildren() {
        return type.getChildTypes(false);
    }

    /**
     * <p>
     * Returns a list of descendant types for this type.
     * </p>
     * <p>
     * If the returned list should include all lower types, set
     * <code>recursive</code> to <code>true</code>.
     * </p>
     * <p>
     * If you only want to return the first level of children, set
     * <code>recursive</code> to <code>false</code>.
     * </p>
     *
     * @param recursive whether the list of child types should include all
     * lower types
     * @return a list of child types
     */
    public final OpenEstateType[] getChildren(boolean recursive) {
        return type.getChildTypes(recursive);
    }

    /**
     * <p>
     * Returns the unique name of the type.
     * </p>
     *
     * @return the unique name of this type
     */
    public final String getName() {
        return type.name();
    }

    /**
     * <p>
     * Returns the parent type or <code>null</code> if this type is a root
     * element.
     * </p>
     *
     * @return the parent type
     */
    public final OpenEstateType getParent() {
        return type.getParentType();
    }

    /**
     * <p>
     * Returns the primary area attribute.
     * </p>
     *
     * @return the primary area attribute
     */
    public final OpenEstateAttrib getPrimaryAreaAttrib() {
        // Candidates come in enum declaration order, so the first required area attribute declared
        // wins; returns null if none is required.
        for (OpenEstateAttrib attrib : getAttribsByGroup(OpenEstateAttribGroup.MEASURES)) {
            if (!isAttribRequired(attrib)) continue;
            // createImpl() builds a new attribute instance on every check just to test its class.
            if (attrib.createImpl() instanceof ComplexAreaAttrib) return attrib;
        }
        return null;
    }

    /**
     * <p>
     * Returns the primary price attribute for the given action.
     * </p>
     * 
     * @param action for this first price should be returned
     * @return the primary price attribute
     */
    public final OpenEstateAttrib getPrimaryPriceAttrib(
            final OpenEstateAction action) {
        // A null action, an unregistered action, or no required currency price tied to it all end
        // in null.
        if (action==null) return null;
        // Only attributes explicitly bound to the action are considered, so a general price
        // attribute is never chosen here.
        for (OpenEstateAttrib attrib : getAttribsByAction(action)) {
            if (!isAttribRequired(attrib)) continue;
            if (!OpenEstateAttribGroup.PRICES.equals(attrib.getGroup())) continue;
            if (!(attrib.createImpl() instanceof ComplexCurrencyAttrib)) continue;
            return attrib;
        }
        return null;
    }

    /**
     * <p>
     * Returns the name of the XML tag.
     * </p>
     *
     * @return the XML tag name
     */
    public final String getTagName() {
        return type.getTagName();
    }

    /**
     * <p>
     * Returns the type label in the user interface language.
     * </p>
     *
     * @return the label in the user's language
     */
    public final String getTranslation() {
        return type.getTranslation();
    }

    /**
     * <p>
     * Returns the type label in the specified language.
     * </p>
     * 
     * @param locale the language that should be used
     * @return the label in the specified locale
     */
    public final String getTranslation(final Locale locale) {
        return type.getTranslation(locale);
    }

    /**
     * <p>
     * Returns the enumerated type of this implementation.
     * </p>
     * 
     * @return the type
     */
    public final OpenEstateType getType() {
        return type;
    }

    /**
     * <p>
     * Returns a boolean value that indicates if the current type implementation
     * supports an action.
     * </p>
     *
     * @param action the action to check
     * @return <code>true</code> when the action is supported or
     * <code>false</code> when not
     */
    public final boolean hasAction(final OpenEstateAction action) {
        return supportedActions.contains(action);
    }

    /**
     * <p>
     * Returns a boolean value that indicates if the current type implementation
     * supports the specified group name and attribute name.
     * </p>
     *
     * @param groupName (group) name of the attribute
     * @param attribName (type) name of the attribute
     * @return <code>true</code> when the attribute is supported or
     * <code>false</code> when not
     * @deprecated use {@link #hasAttrib(OpenEstateAttrib)} instead
     */
    @Deprecated
    public final boolean hasAttrib(
            final String groupName, final String attribName) {
        return hasAttrib(OpenEstateUtils.lookupAttrib(groupName,attribName));
    }

    /**
     * <p>
     * Returns a boolean value that indicates if the current type implementation
     * supports the specified attribute.
     * </p>
     *
     * @param attrib the attribute
     * @return <code>true</code> when the attribute is supported or
     * <code>false</code> when not
     */
    public final boolean hasAttrib(final OpenEstateAttrib attrib) {
        // The null check is needed because EnumMap.containsKey on null just returns false, but it
        // also keeps intent explicit.
        return (attrib!=null && supportedAttributes.containsKey(attrib));
    }

    /**
     * <p>
     * Checks if this type has descendant types.
     * </p>
     *
     * @return <code>true</code> when there are child types; <code>false</code>
     *   otherwise
     */
    public final boolean hasChildren() {
        return type.hasChildTypes();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // 7 and 89 are the usual seed and multiplier; with a null type the hash stays 7.
        if (this.type!=null) hash = 89 * hash + this.type.hashCode();
        return hash;
    }

    /**
     * <p>
     * Checks if this type has ancestors.
     * </p>
     *
     * @return <code>true</code> when there are parent types; <code>false</code>
     *   otherwise
     */
    public final boolean hasParent() {
        return type.hasParentType();
    }

    /**
     * <p>
     * Returns a boolean value that indicates whether the provided attribute
     * is general supported by this type or not.
     * </p>
     *
     * @param attrib the attribute
     * @return <code>true</code> when the attribute is general supported by this
     * type, <code>false</code> when not
     */
    public final boolean isAttribGeneral(final AbstractAttribImpl attrib) {
        // Throws a NullPointerException when attrib is null.
        return isAttribGeneral(attrib.getAttrib());
    }

    /**
     * <p>
     * Returns a boolean value that indicates whether the provided attribute
     * is general supported by this type or not.
     * </p>
     *
     * @param groupName (group) name of the attribute
     * @param attribName (type) name of the attribute
     * @return <code>true</code> when the attribute is general supported by this
     * type, <code>false</code> when not
     * @deprecated use {@link #isAttribGeneral(OpenEstateAttrib)} instead
     */
    @Deprecated
    public final boolean isAttribGeneral(
            final String groupName, final String attribName) {
        return isAttribGeneral(
                OpenEstateUtils.lookupAttrib(groupName,attribName));
    }

    /**
     * <p>
     * Returns a boolean value that indicates whether the provided attribute
     * is general supported by this type or not.
     * </p>
     *
     * @param attrib the attribute
     * @return <code>true</code> when the attribute is general supported by this
     * type, <code>false</code> when not
     */
    public final boolean isAttribGeneral(final OpenEstateAttrib attrib) {
        // A null attrib returns false here, since EnumMap.get(null) yields null.
        AttribRelation relation = supportedAttributes.get(attrib);
        // General means the attribute applies to every action: it was registered with no actions
        // or an empty array, both stored as null.
        return (relation!=null && ArrayUtils.isEmpty(relation.actions));
    }

    /**
     * <p>
     * Returns a boolean value that indicates whether the provided attribute
     * is required (mandatory) property of this type.
     * </p>
     *
     * @param attrib the attribute
     * @return <code>true</code> when the attribute is required,
     * <code>false</code> when not
     */
    public final boolean isAttribRequired(final AbstractAttribImpl attrib) {
        // Throws a NullPointerException when attrib is null.
        return isAttribRequired(attrib.getAttrib());
    }

    /**
     * <p>
     * Returns a boolean value that indicates whether the provided attribute
     * is required (mandatory) property of this type.
     * </p>
     *
     * @param groupName (group) name of the attribute
     * @param attribName (type) name of the attribute
     * @return <code>true</code> when the attribute is required,
     * <code>false</code> when not
     * @deprecated use {@link #isAttribRequired(OpenEstateAttrib)} instead
     */
    @Deprecated
    public final boolean isAttribRequired(
            final String groupName, final String attribName) {
        return isAttribRequired(
                OpenEstateUtils.lookupAttrib(groupName,attribName));
    }

    /**
     * <p>
     * Returns a boolean value that indicates whether the provided attribute
     * is required (mandatory) property of this type.
     * </p>
     *
     * @param attrib the attribute
     * @return <code>true</code> when the attribute is required,
     * <code>false</code> when not
     */
    public final boolean isAttribRequired(final OpenEstateAttrib attrib) {
        // Unregistered or null attributes count as not required.
        AttribRelation relation = supportedAttributes.get(attrib);
        return (relation!=null && relation.required);
    }

    /**
     * <p>
     * Returns a new instance of the given estate type.
     * </p>
     *
     * @param type the estate type
     * @return a new instance
     * @deprecated use {@link OpenEstateType#createImpl()} instead
     */
    @Deprecated
    public static synchronized AbstractTypeImpl newInstance(String type) {
        OpenEstateType e = OpenEstateUtils.lookupEstate(type);
        // Returns null when the name matches no estate type instead of throwing.
        return e!=null ? e.createImpl() : null;
    }

    /**
     * <p>
     * Registers a new supported action.
     * </p>
     *
     * @param action the action to register
     */
    protected void registerSupportedAction(final OpenEstateAction action) {
        // No duplicate check; the same action added twice appears twice in getActions().
        supportedActions.add(action);
    }

    /**
     * <p>
     * Registers a new supported attribute.
     * </p>
     * 
     * @param attrib the attribute to register
     * @param required the attribute's relation to the current type
     */
    protected void registerSupportedAttribute(
            final OpenEstateAttrib attrib, boolean required) {
        registerSupportedAttribute(attrib, null, required);
    }

    /**
     * <p>
     * Registers a new supported attribute.
     * </p>
     * 
     * @param attrib the attribute to register
     * @param actions a list of actions which uses this attribute
     * @param required the attribute's relation to the current type
     */
    protected void registerSupportedAttribute(
            final OpenEstateAttrib attrib,
            final OpenEstateAction[] actions,
            final boolean required) {
        // Null is rejected because EnumMap does not accept null keys.
        if (attrib==null)
            throw new IllegalArgumentException(
                    "An empty attribute was provided!");
        // Re-registering an attribute overwrites its actions and required flag.
        supportedAttributes.put(
                attrib, new AttribRelation(attrib, actions, required));
    }

    /**
     * <p>
     * This inner class holds the relation of an attribute to a type.
     * </p>
     */
    private static class AttribRelation implements Serializable {

        private static final long serialVersionUID = 4065720219310081741L;

        private final OpenEstateAttrib attrib;
        private final OpenEstateAction[] actions;
        private final boolean required;

        private AttribRelation(
                final OpenEstateAttrib attrib,
                final OpenEstateAction[] actions,
                final boolean required) {
            this.attrib = attrib;
            // Null and empty arrays both become null so that "no restriction" has one form; the
            // array itself is kept, not copied.
            this.actions = (
                    !ArrayUtils.isEmpty(actions) ? actions : null);
            this.required = required;
        }

    }

}
