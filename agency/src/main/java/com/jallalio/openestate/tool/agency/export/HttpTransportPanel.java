/*
 * Provides the Swing form for editing an HTTP transport's URL, credentials and upload mode, and
 * for testing the URL with a background GET request. The constructor builds the components,
 * registers validation rules and wires listeners that enable or disable dependent fields. load
 * copies a transport into the fields and save copies them back, while doHttpTest toggles between
 * starting and cancelling a single test task held in httpTask. Both the test and isValidInput run
 * the shared validation handler before trusting field contents.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.net.URL;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import org.jdesktop.swingx.JXBusyLabel;

/** 
 * Panel with controls to select a HTTP-transport, to setup HTTP-transport
 * parameters and to do a HTTP-transport test.
 * 
 */
public class HttpTransportPanel extends AbstractTransportPanel<HttpTransport> {
  
  private static final Logger LOGGER = LoggerFactory.getLogger(HttpTransportPanel.class);
  private static final I18n I18N = I18nFactory.getI18n(HttpTransportPanel.class);
  private ValidationHandler validationHandler;
  private JTextField httpUrlField;
  private JTextField httpUserField;
  private JPasswordField httpPassField;
  private JCheckBox httpAnonymousModeBox;
  private JRadioButton httpPutModeBox;
  private JRadioButton httpPostModeBox;
  private JRadioButton httpPostMultipartModeBox;
  private ButtonGroup httpModeGroup;
  private JTextField httpMultipartKeyField;
  private JButton httpTestButton;
  private JXBusyLabel httpTestLabel;
  /**
   * Holds the running connection test; non-null from start until the task's finished callback, so
   * it doubles as the "test in progress" flag for the test button.
   */
  private ImmoToolTask<Boolean, Void> httpTask = null;
  
  /** 
   * Creates a new HTTP setup panel.<br>
   * 
   */
  public HttpTransportPanel() {
    super();
    build();
  }
  
  /** 
   * Builds the panel.<br>
   * 
   */
  private void build() {
    // The handler must exist before buildForm, which attaches the field rules to it.
    validationHandler = ImmoToolUtils.createValidationHandler();
    buildForm();
    // Resources are injected by component name, so this has to follow buildForm, where every
    // component gets its name.
    // Runs only after buildForm has registered all field rules.
    validationHandler.init();
    // The same button starts a test or cancels the running one; doHttpTest decides which.
    httpTestButton.addActionListener(ev -> doHttpTest());
    httpAnonymousModeBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent ev) {
        // Anonymous mode means no credentials, so both credential fields are disabled while it is
        // ticked and re-validated right away.
        httpUserField.setEnabled(!httpAnonymousModeBox.isSelected());
        httpPassField.setEnabled(!httpAnonymousModeBox.isSelected());
        validationHandler.validate(httpUserField);
        validationHandler.validate(httpPassField);
      }
      
    });
    // All three mode buttons share one listener body because selecting any of them changes whether
    // the multipart button is selected; the form-variable field is editable only in multipart
    // mode.
    httpPutModeBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent ev) {
        httpMultipartKeyField.setEnabled(httpPostMultipartModeBox.isSelected());
        validationHandler.validate(httpMultipartKeyField);
      }
      
    });
    httpPostModeBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent ev) {
        httpMultipartKeyField.setEnabled(httpPostMultipartModeBox.isSelected());
        validationHandler.validate(httpMultipartKeyField);
      }
      
    });
    httpPostMultipartModeBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent ev) {
        httpMultipartKeyField.setEnabled(httpPostMultipartModeBox.isSelected());
        validationHandler.validate(httpMultipartKeyField);
      }
      
    });
  }
  
  /** 
   * Builds the setup form.<br>
   * 
   */
  private void buildForm() {
    httpUrlField = new JTextField();
    httpUrlField.setName("httpUrlField");
    httpUserField = new JTextField();
    httpUserField.setName("httpUserField");
    httpPassField = new JPasswordField();
    httpPassField.setName("httpPassField");
    httpAnonymousModeBox = new JCheckBox();
    httpAnonymousModeBox.setName("httpAnonymousModeBox");
    httpPutModeBox = new JRadioButton();
    httpPutModeBox.setName("httpPutModeBox");
    httpPostModeBox = new JRadioButton();
    httpPostModeBox.setName("httpPostModeBox");
    httpPostMultipartModeBox = new JRadioButton();
    httpPostMultipartModeBox.setName("httpPostMultipartModeBox");
    httpModeGroup = new ButtonGroup();
    httpModeGroup.add(httpPutModeBox);
    httpModeGroup.add(httpPostModeBox);
    httpModeGroup.add(httpPostMultipartModeBox);
    httpMultipartKeyField = new JTextField();
    httpMultipartKeyField.setName("httpMultipartKeyField");
    // Starts disabled because no mode is selected on a fresh form; load and the radio listeners
    // enable it later.
    httpMultipartKeyField.setEnabled(false);
    httpTestButton = new JButton(StringUtils.capitalize(I18N.tr("test connection")));
    httpTestButton.setName("httpTestButton ");
    httpTestLabel = new JXBusyLabel();
    httpTestLabel.setName("httpTestLabel");
    httpTestLabel.setVisible(false);
    // The URL must be well-formed, and user, password and multipart key must not be blank.
    validationHandler.putRule(httpUrlField, ValidationHandler.URL);
    validationHandler.putRule(httpUserField, ValidationHandler.NOT_BLANK);
    validationHandler.putRule(httpPassField, ValidationHandler.NOT_BLANK);
    validationHandler.putRule(httpMultipartKeyField, ValidationHandler.NOT_BLANK);
    // Three columns: right-aligned labels in column 1, a 3dlu gap, and a growing field column 3;
    // nextRow() opens a row and row() reuses it, so each label and its control share one line.
    DefaultFormBuilder builder = DefaultFormBuilder.create("right:50dlu, 3dlu, 30dlu:grow", this);
    builder.add(new JLabel(I18N.tr("URL"))).xy(1, builder.nextRow());
    builder.add(httpUrlField).xy(3, builder.row());
    builder.add(new JLabel(I18N.tr("anonymous"))).xy(1, builder.nextRow());
    builder.add(httpAnonymousModeBox).xy(3, builder.row());
    builder.add(new JLabel(I18N.tr("username"))).xy(1, builder.nextRow());
    builder.add(httpUserField).xy(3, builder.row());
    builder.add(new JLabel(I18N.tr("password"))).xy(1, builder.nextRow());
    builder.add(httpPassField).xy(3, builder.row());
    builder.add(new JLabel(I18N.tr("via PUT-request"))).xy(1, builder.nextRow());
    builder.add(httpPutModeBox).xy(3, builder.row());
    builder.add(new JLabel(I18N.tr("via POST-request"))).xy(1, builder.nextRow());
    builder.add(httpPostModeBox).xy(3, builder.row());
    builder.add(new JLabel(I18N.tr("HTTP POST (multipart)"))).xy(1, builder.nextRow());
    builder.add(httpPostMultipartModeBox).xy(3, builder.row());
    builder.add(new JLabel(I18N.tr("form variable"))).xy(1, builder.nextRow());
    builder.add(httpMultipartKeyField).xy(3, builder.row());
    // Spans all three columns so the separator heads the test row below.
    builder.add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("test connection")))).xyw(1, builder.nextRow(), 3);
    builder.add(httpTestButton).xy(1, builder.nextRow());
    builder.add(httpTestLabel).xy(3, builder.row());
    revalidate();
    repaint();
  }
  
  public void doHttpTest() {
    // Checks every rule first, so a test never starts with a malformed URL or blank credentials.
    validationHandler.validate();
    if (!validationHandler.isValid()) {
      ImmoToolUtils.showMessageErrorDialog(I18N.tr("The HTTP settings are invalid!"));
      return;
    }
    // No task means idle, so a new test starts; a task that is still running is cancelled instead.
    // A finished task that has not yet reached finished() is left alone.
    if (httpTask == null) {
      httpTestButton.setText(I18N.tr("cancel"));
      httpTestLabel.setBusy(true);
      httpTestLabel.setText(I18N.tr("Testing the connection."));
      httpTestLabel.setVisible(true);
      // create task
      httpTask = new ImmoToolTask<Boolean, Void>(I18N.tr("Testing HTTP connection.")) {
        
        // Filled from the status line once a response arrives; -1 means no response was recorded,
        // which failed() uses to decide whether to log it.
        private int responseCode = -1;
        private String responseMsg = "";

        @Override
        protected Boolean doInBackground() throws Exception {
          URL url = new URL(httpUrlField.getText().trim());
          createCallback().setMessage(I18N.tr("Connecting to {0}.", url));
          // Only http and https URLs are tested; for example an ftp URL falls through to the "URL
          // is invalid" error.
          if (url.getProtocol().equalsIgnoreCase("http") || url.getProtocol().equalsIgnoreCase("https")) {
            HttpClient client = null;
            try {
              if (httpAnonymousModeBox.isSelected()) {
                client = HttpClientBuilder.create().build();
              } else {
                BasicCredentialsProvider credentials = new BasicCredentialsProvider();
                // AuthScope.ANY offers the trimmed credentials to whatever host or realm
                // challenges the request.
                credentials.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(httpUserField.getText().trim(), String.valueOf(httpPassField.getPassword()).trim()));
                client = HttpClientBuilder.create().setDefaultCredentialsProvider(credentials).build();
              }
            } catch (Exception ex) {
              throw new Exception(I18N.tr("Can\'t create HTTP client: {0}", ex.getLocalizedMessage()), ex);
            }
            HttpResponse response = null;
            try {
              // The URI goes through toIdnUrl before the GET; a URL with a malformed URI syntax
              // fails here and is reported as a GET failure.
              response = client.execute(new HttpGet(ImmoToolUtils.toIdnUrl(url.toURI())));
              if (response == null) {
                throw new Exception(I18N.tr("No response was received!"));
              } else {
                responseCode = response.getStatusLine().getStatusCode();
                responseMsg = response.getStatusLine().getReasonPhrase();
              }
            } catch (Exception ex) {
              throw new Exception(I18N.tr("Can\'t execute GET request: {0}", ex.getLocalizedMessage()), ex);
            }
            try {
              // ensure full reading the response
              EntityUtils.consume(response.getEntity());
            } catch (Exception ex) {
              // only a warning for consuming conflict
              LOGGER.warn("Can't consume reponse entity!");
              LOGGER.warn("> " + ex.getLocalizedMessage());
            }
            // Success means a response arrived; the status code is only stored, not checked.
            return true;
          } else {
            throw new Exception(I18N.tr("The URL is invalid!"));
          }
        }

        @Override
        protected void cancelled() {
          httpTestLabel.setText(I18N.tr("The test was cancelled."));
        }

        @Override
        protected void failed(Throwable ex) {
          super.failed(ex);
          // The status is logged only when a response was recorded before the failure.
          if (responseCode > -1) {
            LOGGER.error("http-error (" + responseCode + ")!");
            LOGGER.error("> " + responseMsg);
          }
          httpTestLabel.setText(I18N.tr("The test failed: {0}", ex.getLocalizedMessage()));
        }

        @Override
        protected void finished() {
          super.finished();
          httpTestButton.setText(StringUtils.capitalize(I18N.tr("test connection")));
          httpTestLabel.setBusy(false);
          // Clearing the field lets the next button click start a fresh test.
          httpTask = null;
        }

        @Override
        protected void succeeded(Boolean result) {
          super.succeeded(result);
          httpTestLabel.setText(I18N.tr("The connection works."));
        }
        
      };
      // execute task
      ImmoToolEnvironment.executeTask(httpTask);
    } else if (!httpTask.isDone()) {
      // cancel task
      httpTask.cancel(true);
    }
  }
  
  @Override
  public List<String> getWarnings() {
    return super.getWarnings();
  }

  @Override
  public boolean isValidInput() {
    // Validates every field, not just the one last edited, before reporting the form as valid.
    validationHandler.validate();
    return validationHandler.isValid();
  }
  
  @Override
  public void load(DbAgencyExport export, HttpTransport transport) {
    // A null transport resets the form to an empty, non-anonymous setup with no mode chosen and
    // the multipart key disabled.
    if (transport == null) {
      // clear setup fields
      httpModeGroup.clearSelection();
      httpUrlField.setText("");
      httpUserField.setText("");
      httpUserField.setEnabled(true);
      httpPassField.setText("");
      httpPassField.setEnabled(true);
      httpAnonymousModeBox.setSelected(false);
      httpPutModeBox.setSelected(false);
      httpPostModeBox.setSelected(false);
      httpPostMultipartModeBox.setSelected(false);
      httpMultipartKeyField.setText("");
      httpMultipartKeyField.setEnabled(false);
    } else if (transport instanceof HttpTransport) {
      // set setup fields from transport
      HttpTransport httpTransport = transport;
      httpUrlField.setText(httpTransport.getHttpUrl() != null ? httpTransport.getHttpUrl().toString() : "");
      // The credential fields are enabled only when the transport uses a login, matching the
      // inverted anonymous checkbox.
      httpUserField.setText(httpTransport.getHttpLoginUser());
      httpUserField.setEnabled(httpTransport.isHttpLogin());
      httpPassField.setText(httpTransport.getHttpLoginPass());
      httpPassField.setEnabled(httpTransport.isHttpLogin());
      httpAnonymousModeBox.setSelected(!httpTransport.isHttpLogin());
      // setSelected does not fire action events, so the radio listeners never run during loading
      // and each dependent field state is set explicitly below.
      httpModeGroup.clearSelection();
      if (HttpTransport.TransportMode.PUT.equals(httpTransport.getHttpMode())) {
        httpPutModeBox.setSelected(true);
      } else if (HttpTransport.TransportMode.POST.equals(httpTransport.getHttpMode())) {
        httpPostModeBox.setSelected(true);
        // Because the three buttons share one group, selecting multipart here deselects the plain
        // POST button; a POST transport with multipart on therefore shows only the multipart
        // button selected.
        httpPostMultipartModeBox.setSelected(httpTransport.isHttpPostMulitpart());
        httpMultipartKeyField.setText(httpTransport.getHttpPostMulitpartKey());
        httpMultipartKeyField.setEnabled(httpTransport.isHttpPostMulitpart());
      }
    } else {
      // invalid transport-class
      throw new IllegalArgumentException("invalid transport-class: " + transport.getClass().getName());
    }
    // Re-initialised after the fields are rewritten so validation starts from the loaded values.
    validationHandler.init();
  }

  @Override
  public void save(DbAgencyExport export, HttpTransport transport) {
    // A running connection test is cancelled before its fields are read back.
    if ((httpTask != null) && (!httpTask.isDone())) {
      httpTask.cancel(true);
    }
    if (transport instanceof HttpTransport) {
      HttpTransport httpTransport = transport;
      try {
        // A URI that fails to parse is only logged, and the transport keeps its previous URL.
        httpTransport.setHttpUrl(new URI(httpUrlField.getText().trim()));
      } catch (Exception ex) {
        LOGGER.warn("invalid http-url!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      }
      // In anonymous mode both user and password are stored as empty strings and login is turned
      // off.
      httpTransport.setHttpLoginUser(!httpAnonymousModeBox.isSelected() ? httpUserField.getText().trim() : "");
      httpTransport.setHttpLoginPass(!httpAnonymousModeBox.isSelected() ? String.valueOf(httpPassField.getPassword()).trim() : "");
      httpTransport.setHttpLogin(!httpAnonymousModeBox.isSelected());
      if (httpPutModeBox.isSelected()) {
        httpTransport.setHttpMode(HttpTransport.TransportMode.PUT);
      } else if (httpPostModeBox.isSelected() || httpPostMultipartModeBox.isSelected()) {
        httpTransport.setHttpMode(HttpTransport.TransportMode.POST);
        httpTransport.setHttpPostMulitpart(httpPostMultipartModeBox.isSelected());
        // The key is stored as typed, not trimmed, and only in multipart mode; otherwise it is an
        // empty string.
        httpTransport.setHttpPostMulitpartKey(httpTransport.isHttpPostMulitpart() ? httpMultipartKeyField.getText() : "");
      } else {
        // With no mode button selected, the transport's mode is cleared to null.
        httpTransport.setHttpMode(null);
      }
    } else {
      // invalid transport-class
      throw new IllegalArgumentException("invalid transport-class: " + transport.getClass().getName());
    }
  }

}
