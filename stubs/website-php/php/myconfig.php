<?php
// myconfig.php: settings of your own, read after config.php, e.g. a line $DefaultLanguage = 'de';
