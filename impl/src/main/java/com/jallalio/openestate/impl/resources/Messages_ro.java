/*
 * Holds Romanian messages in a fixed eight-slot array used as a hash table: each key sits at an
 * even index and its text at the next odd index. handleGetObject checks one slot, and getKeys
 * walks the filled key slots.
 */
package com.jallalio.openestate.impl.resources;

import java.util.Enumeration;

public class Messages_ro extends java.util.ResourceBundle
{

	/**
	 * Lookup table.
	 */
	static private final String[] table = new String[8];
	
	/**
	 * Initialize class.
	 */
	static
	{
				table[0]="";
				table[1]="Report-Msgid-Bugs-To: "+'\n'+"POT-Creation-Date: 2017-07-29 01:39+0200"+'\n'+"Language: ro"+'\n'+"MIME-Version: 1.0"+'\n'+"Content-Type: text/plain; charset=UTF-8"+'\n'+"Content-Transfer-Encoding: 8bit"+'\n';
				table[4]="district";
				table[5]="Cartier/Zona";
	}

	/**
	 * Lookup specified key.
	 * @param key
	 * @return
	 * @throws java.util.MissingResourceException 
	 */
	@Override
	public Object handleGetObject(String key) throws java.util.MissingResourceException
	{
		// Picks one of table.length/2 = 4 pairs, then doubles to reach the key slot. For example,
		// a masked hash of 13 gives 13 % 4 = 1 and index 2. The mask keeps the remainder
		// non-negative, and there is one comparison only.
		int index = (key.hashCode() & 0x7FFFFFFF) % (table.length >> 1);
		index <<= 1;
		if(table[index]!=null && key.equals(table[index]))
			return table[index+1];
        // Otherwise, hash table lookup failed...
		return null;
	}
	
	/**
	 * Retrieve a list of keys.
	 * @return
	 */
    @Override
	public Enumeration getKeys()
    {
        return new Enumeration()
		{
            private int idx = 0;

			{
				// Skips to the first filled key slot before any call.
				while(idx<table.length && table[idx]==null)
					idx+=2;
			}

            @Override
            public boolean hasMoreElements()
            {
                return (idx<table.length);
            }

            @Override
            public Object nextElement()
            {
				Object o = table[idx];

				do
				{
					idx+=2;
				}
				while(idx<table.length && table[idx]==null);

                return o;
            }
        };
    }

	/**
	 * Retrieve parent resource bundle.
	 * @return
	 */
	public java.util.ResourceBundle getParent()
    {
        return parent;
    }

}
