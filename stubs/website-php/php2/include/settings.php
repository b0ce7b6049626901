<?php
// include/settings.php: the settings of the website from include/OpenEstate/PhpExport/Config.php
// (stand-in of the website scripts, see README.md).
if (!defined('WEBSITE_ROOT')) exit;
require_once(WEBSITE_ROOT . '/include/OpenEstate/PhpExport/Config.php');

function website_settings() {
  $config = new \OpenEstate\PhpExport\Config();
  return array(
    'title' => $config->companyName,
    'language' => $config->defaultLanguage,
    'stylesheet' => '',
    'terms' => true,
    'contact' => true,
  );
}
