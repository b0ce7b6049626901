package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.util.Locale;

import javax.swing.tree.DefaultTreeModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tree model for estate types, which builds a hierarchical structure of
 * <code>JEstateTypeTreeNode</code> elements.
 */
public class JEstateTypeTreeModel extends DefaultTreeModel
{
	private static final long serialVersionUID = 2098242624010271301L;

	/**
	 * Logger for this class.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger( JEstateTypeTreeModel.class);

	/**
	 * Creates a new instance of this class.
	 * 
	 * @throws OpenEstateException
	 *             error while creating the estate type tree
	 */
	public JEstateTypeTreeModel() throws OpenEstateException
	{
		this( OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param locale
	 *            current locale that should be used to display names of estate
	 *            type
	 * @throws OpenEstateException
	 *             error while creating the estate type tree
	 */
	public JEstateTypeTreeModel( Locale locale) throws OpenEstateException
	{
		// The root node builds the whole type hierarchy while this constructor runs, so
		// construction cost grows with the number of estate types.
		super( new JEstateTypeTreeNode( locale));
	}

	/**
	 * The cast holds because the constructors always install a JEstateTypeTreeNode as root.
	 */
	public JEstateTypeTreeNode getRootNode()
	{
		return (JEstateTypeTreeNode) getRoot();
	}

	/**
	 * Updates the display locale of every tree node in this model.<br/>
	 * This will change the names of displayed estate types.
	 * 
	 * @param locale
	 *            current locale that should be used to display names of estate
	 *            type
	 */
	public void setLocale( Locale locale)
	{
		// The change runs recursively from the root, so every node's label uses the new locale.
		getRootNode().setLocale( locale);
	}

}
