/*
 * Swing tree model whose root is a locale-dependent JEstateTypeTreeNode; the no-argument
 * constructor uses the default locale, and setLocale hands a new locale to that root node.
 */
package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.util.Locale;

import javax.swing.tree.DefaultTreeModel;

import org.dom4j.DocumentException;

/**
 * A simple tree model for the estate types.
 */
public class JEstateTypeTreeModel extends DefaultTreeModel {

    public JEstateTypeTreeModel() throws DocumentException, OpenEstateException {
        this(OpenEstateUtils.DEFAULT_LOCALE);
    }

    public JEstateTypeTreeModel(Locale locale) throws DocumentException, OpenEstateException {
        super(new JEstateTypeTreeNode(locale));
    }

    public JEstateTypeTreeNode getRootNode() {
        // The cast holds as long as the root is the node installed by the constructors; replacing
        // it through setRoot with another node class would make this throw ClassCastException.
        return (JEstateTypeTreeNode) getRoot();
    }

    public void setLocale(Locale locale) {
        getRootNode().setLocale(locale);
    }

}
