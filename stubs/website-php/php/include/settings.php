<?php
// include/settings.php: the settings of the website from config.php and myconfig.php (stand-in of the
// website scripts, see README.md).
if (!defined('WEBSITE_ROOT')) exit;

function website_settings() {
  include(WEBSITE_ROOT . '/config.php');
  if (is_file(WEBSITE_ROOT . '/myconfig.php')) include(WEBSITE_ROOT . '/myconfig.php');
  if ($Timezone != '') date_default_timezone_set($Timezone);
  return array(
    'title' => $MailFromName,
    'language' => $DefaultLanguage,
    'stylesheet' => $AdditionalStylesheet,
    'terms' => $ShowTerms,
    'contact' => $ShowContactPerson,
  );
}
