<?php
// include/OpenEstate/PhpExport/Config.php: the settings of the exported website; each export writes the
// values of its format here (stand-in of the website scripts, see README.md).
namespace OpenEstate\PhpExport;

class Config
{
  public $companyName = '';
  public $defaultLanguage = 'en';
  public $atomFeed = false;
  public $rssFeed = false;
  public $trovitFeed = false;
}
