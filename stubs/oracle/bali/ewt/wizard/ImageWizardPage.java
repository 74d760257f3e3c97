// Stand-in for Oracle's oracle.bali.ewt.wizard.ImageWizardPage: a wizard page with an image and a title.
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.awt.Image;

public class ImageWizardPage extends WizardPage {
  private Image _image;

  public ImageWizardPage(Component content, Image image, String label) {
    super(content);
    _image = image;
    setLabel(label);
  }

  public void setImage(Image image) {
    _image = image;
  }

  public Image getImage() {
    return _image;
  }
}
