package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.util.Locale;

import javax.swing.tree.DefaultMutableTreeNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tree nodes for estate types, which builds a hierarchical structure of
 * <code>OpenEstateType</code> elements.
 */
public class JEstateTypeTreeNode extends DefaultMutableTreeNode
{

	private static final long serialVersionUID = -1977510081260551251L;

	/**
	 * Logger for this class.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger( JEstateTypeTreeNode.class);

	/**
	 * Currently used locale to display names of estate types.
	 */
	private Locale nodeLocale = OpenEstateUtils.DEFAULT_LOCALE;

	/**
	 * Creates a new instance of this class.
	 */
	public JEstateTypeTreeNode()
	{
		this( OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param locale
	 *            current locale that should be used to display names of estate
	 *            type
	 */
	public JEstateTypeTreeNode( Locale locale)
	{
		// The root has no estate type as user object; toString relies on this to label it as ROOT.
		super( null);

		// Unlike the typed constructor, a null locale is stored here as it is, while the child
		// nodes fall back to the default locale.
		nodeLocale = locale;
		for ( OpenEstateType rootType : OpenEstateType.getRootTypes())
			add( new JEstateTypeTreeNode( rootType, nodeLocale));
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param estateType
	 *            estate type, related to the node
	 * @param locale
	 *            current locale that should be used to display names of estate
	 *            type
	 */
	public JEstateTypeTreeNode( OpenEstateType estateType, Locale locale)
	{
		super( estateType);

		// A null locale keeps the default, so toString always has a locale to translate with.
		if ( locale != null)
			nodeLocale = locale;

		if ( estateType.hasChildTypes())
			for ( OpenEstateType childType : estateType.getChildTypes( false))
				add( new JEstateTypeTreeNode( childType, locale));
	}

	public OpenEstateType getEstateType()
	{
		return (OpenEstateType) getUserObject();
	}

	/**
	 * Updates the display locale of current tree node, including its children.<br/>
	 * This will change the names of displayed estate types.
	 * 
	 * @param locale
	 *            current locale that should be used to display names of estate
	 *            type
	 */
	public void setLocale( Locale locale)
	{
		// The locale is applied to all descendants; a null is stored without the default being
		// used.
		nodeLocale = locale;
		for ( int i = 0; i < getChildCount(); i++)
			( (JEstateTypeTreeNode) getChildAt( i)).setLocale( locale);
	}

	@Override
	public String toString()
	{
		OpenEstateType type = getEstateType();
		if ( type != null)
			return type.getTranslation( nodeLocale);

		return "ROOT";
	}

}
