<?php
// config.php: the settings of the exported website; each export writes the values of its format here.
// Settings of your own go into myconfig.php, which is read after these.
$DefaultLanguage = 'en';
$AdditionalStylesheet = '';
$Timezone = 'UTC';
$MailFrom = '';
$MailFromName = '';
$ShowTerms = true;
$ShowContactPerson = true;
$ShowContactForm = true;
$PublishAtomFeed = false;
$PublishRssFeed = false;
$PublishTrovitFeed = false;
