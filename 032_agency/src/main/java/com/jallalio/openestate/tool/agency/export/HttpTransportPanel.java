package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ValidationHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXBusyLabel;

/** 
 * Panel with controls to select a HTTP-transport, to setup HTTP-transport
 * parameters and to do a HTTP-transport test.
 * 
 */
public class HttpTransportPanel extends AbstractTransportPanel {
  
  private static final Logger LOGGER = Logger.getLogger(HttpTransportPanel.class);
  private ActionMap actionMap;
  private ResourceMap resourceMap;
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
  private Task httpTask = null;
  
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
    // The button's text "doHttpTest" set in buildForm is the key used at the end of this method to
    // fetch the @Action method, so buildForm must run before that lookup.
    actionMap = ImmoToolUtils.getActionMap(HttpTransportPanel.class, this);
    resourceMap = ImmoToolUtils.getResourceMap(HttpTransportPanel.class);
    validationHandler = ImmoToolUtils.createValidationHandler();
    buildForm();
    // Resources are injected by component name, so this has to follow buildForm, where every
    // component gets its name.
    resourceMap.injectComponents(this);
    // Runs only after buildForm has registered all field rules.
    validationHandler.init();
    // setAction replaces the button text with the action's text, which finished() later restores
    // from "doHttpTest.Action.text".
    httpTestButton.setAction(actionMap.get(httpTestButton.getText()));
    httpAnonymousModeBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent ev) {
        // In anonymous mode the credential fields are disabled; both are re-validated so their
        // NOT_BLANK state follows the change.
        httpUserField.setEnabled(!httpAnonymousModeBox.isSelected());
        httpPassField.setEnabled(!httpAnonymousModeBox.isSelected());
        validationHandler.validate(httpUserField);
        validationHandler.validate(httpPassField);
      }
      
    });
    // All three mode buttons share this logic: each click recomputes from the multipart button, so
    // picking PUT or plain POST disables the key field again.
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
    // Starts disabled because no mode is selected until load() or a click chooses one.
    httpMultipartKeyField.setEnabled(false);
    httpTestButton = new JButton("doHttpTest");
    httpTestButton.setName("httpTestButton ");
    httpTestLabel = new JXBusyLabel();
    httpTestLabel.setName("httpTestLabel");
    httpTestLabel.setVisible(false);
    validationHandler.putRule(httpUrlField, ValidationHandler.URL);
    validationHandler.putRule(httpUserField, ValidationHandler.NOT_BLANK);
    validationHandler.putRule(httpPassField, ValidationHandler.NOT_BLANK);
    validationHandler.putRule(httpMultipartKeyField, ValidationHandler.NOT_BLANK);
    // Right-aligned 50dlu label column, 3dlu gap and a growing field column; the spans of 3 below
    // cover all three columns.
    DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:50dlu, 3dlu, 30dlu:grow", this);
    builder.append(resourceMap.getString("label.httpUrlField"), httpUrlField);
    builder.nextLine();
    builder.append(resourceMap.getString("label.httpAnonymousModeBox"), httpAnonymousModeBox);
    builder.nextLine();
    builder.append(resourceMap.getString("label.httpUserField"), httpUserField);
    builder.nextLine();
    builder.append(resourceMap.getString("label.httpPassField"), httpPassField);
    builder.nextLine();
    builder.append(resourceMap.getString("label.httpPutModeBox"), httpPutModeBox);
    builder.nextLine();
    builder.append(resourceMap.getString("label.httpPostModeBox"), httpPostModeBox);
    builder.nextLine();
    builder.append(resourceMap.getString("label.httpPostMultipartModeBox"), httpPostMultipartModeBox);
    builder.nextLine();
    builder.append(resourceMap.getString("label.httpMultipartKeyField"), httpMultipartKeyField);
    builder.nextLine();
    // Blank label as a spacer row before the test section.
    builder.append(new JLabel(" "), 3);
    builder.nextLine();
    builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.httpTest")), 3);
    builder.nextLine();
    builder.append(httpTestButton);
    builder.append(httpTestLabel);
    builder.nextLine();
    revalidate();
    repaint();
  }
  
  @Action
  public void doHttpTest() {
    // Validation runs on every click, also when the button currently means cancel.
    validationHandler.validate();
    if (!validationHandler.isValid()) {
      ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidHttpSetup"));
      return;
    }
    // httpTask is non-null exactly while a test runs; the same button starts it and, while it
    // runs, cancels it.
    if (httpTask == null) {
      httpTestButton.setText(resourceMap.getString("label.cancel"));
      httpTestLabel.setBusy(true);
      httpTestLabel.setText(resourceMap.getString("message.doTestHttp"));
      httpTestLabel.setVisible(true);
      // create task
      httpTask = new ImmoToolTask<Boolean>() {
        
        // -1 means no status line was received; failed() logs the code only when it is above -1.
        private int responseCode = -1;
        private String responseMsg = "";

        @Override
        protected Boolean executeTask() throws Exception {
          // A malformed URL throws here and ends the task through failed().
          URL url = new URL(httpUrlField.getText().trim());
          setMessage(resourceMap.getString("message.doTestHttp.msg", url));
          // Only http and https are tested; any other protocol fails with error.invalidHttpUrl.
          if (url.getProtocol().equalsIgnoreCase("http") || url.getProtocol().equalsIgnoreCase("https")) {
            HttpClient client = null;
            try {
              if (httpAnonymousModeBox.isSelected()) {
                client = ImmoToolUtils.createHttpClient();
              } else {
                // The password comes from the field's char array and is trimmed like the user
                // name.
                client = ImmoToolUtils.createHttpClient(httpUserField.getText().trim(), String.valueOf(httpPassField.getPassword()).trim());
              }
            } catch (Exception ex) {
              throw new Exception(resourceMap.getString("error.cantCreateHttpClient", ex.getLocalizedMessage()), ex);
            }
            HttpResponse response = null;
            try {
              response = client.execute(new HttpGet(ImmoToolUtils.toIdnUrl(url).toURI()));
              if (response == null) {
                throw new Exception(resourceMap.getString("error.noResponseReceived"));
              } else {
                // Reaching the server is enough: any status code, 4xx or 5xx included, leads to a
                // true result.
                responseCode = response.getStatusLine().getStatusCode();
                responseMsg = response.getStatusLine().getReasonPhrase();
              }
            } catch (Exception ex) {
              throw new Exception(resourceMap.getString("error.cantExecuteGetRequest", ex.getLocalizedMessage()), ex);
            }
            // A failure to consume the entity is only logged, so it never turns a received
            // response into a failed test.
            try {
              // ensure full reading the response
              EntityUtils.consume(response.getEntity());
            } catch (Exception ex) {
              // only a warning for consuming conflict
              LOGGER.warn("Can't consume reponse entity!");
              LOGGER.warn("> " + ex.getLocalizedMessage());
            }
            return true;
          } else {
            throw new Exception(resourceMap.getString("error.invalidHttpUrl"));
          }
        }

        @Override
        protected void cancelled() {
          super.cancelled();
          httpTestLabel.setText(resourceMap.getString("message.doTestHttp.cancelled"));
        }

        @Override
        protected void failed(Throwable ex) {
          super.failed(ex);
          if (responseCode > -1) {
            LOGGER.error("http-error (" + responseCode + ")!");
            LOGGER.error("> " + responseMsg);
          }
          httpTestLabel.setText(resourceMap.getString("error.httpTestError", ex.getLocalizedMessage()));
        }

        // Runs after succeeded, failed or cancelled and clears httpTask so the next click starts a
        // new test; the label stays visible with the final message.
        @Override
        protected void finished() {
          super.finished();
          httpTestButton.setText(resourceMap.getString("doHttpTest.Action.text"));
          httpTestLabel.setBusy(false);
          httpTask = null;
        }

        @Override
        protected void succeeded(Boolean result) {
          super.succeeded(result);
          httpTestLabel.setText(resourceMap.getString("message.doTestHttp.success"));
        }
        
      };
      // execute task
      ImmoToolUtils.executeTask(httpTask);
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
    validationHandler.validate();
    return validationHandler.isValid();
  }
  
  @Override
  public void load(AbstractTransport transport) {
    // A null transport clears the form; a transport that is not an HttpTransport throws
    // IllegalArgumentException.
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
      HttpTransport httpTransport = (HttpTransport) transport;
      // A missing URL shows as an empty field.
      httpUrlField.setText(httpTransport.getHttpUrl() != null ? httpTransport.getHttpUrl().toString() : "");
      httpUserField.setText(httpTransport.getHttpUser());
      httpUserField.setEnabled(!httpTransport.isHttpAnonymous());
      httpPassField.setText(httpTransport.getHttpPass());
      httpPassField.setEnabled(!httpTransport.isHttpAnonymous());
      httpAnonymousModeBox.setSelected(httpTransport.isHttpAnonymous());
      // Modes match case-insensitively; a mode other than put or post selects no button in this
      // branch.
      if ("put".equalsIgnoreCase(httpTransport.getHttpMode())) {
        httpPutModeBox.setSelected(true);
      } else if ("post".equalsIgnoreCase(httpTransport.getHttpMode())) {
        httpPostModeBox.setSelected(true);
        // The multipart button is selected only when the stored post mode has its multipart flag
        // set; the key field follows that flag.
        httpPostMultipartModeBox.setSelected(httpTransport.isHttpPostMulitpart());
        httpMultipartKeyField.setText(httpTransport.getHttpPostMulitpartKey());
        httpMultipartKeyField.setEnabled(httpTransport.isHttpPostMulitpart());
      }
    } else {
      // invalid transport-class
      throw new IllegalArgumentException("invalid transport-class: " + transport.getClass().getName());
    }
    // Refreshes validation after all fields were filled.
    validationHandler.init();
  }

  @Override
  public void save(AbstractTransport transport) {
    // A running test is cancelled before its settings are saved.
    if ((httpTask != null) && (!httpTask.isDone())) {
      httpTask.cancel(true);
    }
    if (transport instanceof HttpTransport) {
      HttpTransport httpTransport = (HttpTransport) transport;
      try {
        // An invalid URL is only logged, so the transport keeps whatever URL it held before.
        httpTransport.setHttpUrl(new URL(httpUrlField.getText().trim()));
      } catch (Exception ex) {
        LOGGER.warn("invalid http-url!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      }
      // Anonymous mode stores empty credentials instead of the disabled fields' contents.
      httpTransport.setHttpUser(!httpAnonymousModeBox.isSelected() ? httpUserField.getText().trim() : "");
      httpTransport.setHttpPass(!httpAnonymousModeBox.isSelected() ? String.valueOf(httpPassField.getPassword()).trim() : "");
      httpTransport.setHttpAnonymous(httpAnonymousModeBox.isSelected());
      if (httpPutModeBox.isSelected()) {
        httpTransport.setHttpMode("put");
      } else if (httpPostModeBox.isSelected() || httpPostMultipartModeBox.isSelected()) {
        httpTransport.setHttpMode("post");
        httpTransport.setHttpPostMulitpart(httpPostMultipartModeBox.isSelected());
        httpTransport.setHttpPostMulitpartKey(httpTransport.isHttpPostMulitpart() ? httpMultipartKeyField.getText() : "");
      } else {
        // With no mode selected the stored mode is null.
        httpTransport.setHttpMode(null);
      }
    } else {
      // invalid transport-class
      throw new IllegalArgumentException("invalid transport-class: " + transport.getClass().getName());
    }
  }

}
