package com.jallalio.openestate.tool.agency.export;

/**
 * Settings of the format: the id of the agent at the receiver and the prefix of the property ids.
 */
public class ImmobiliareXmlFormatPanel extends AbstractAgentFormatPanel<ImmobiliareXmlFormat> {
}
