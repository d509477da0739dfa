/*
 * Reads every stored mail setting in one call through the located property service and prints
 * them, then looks up each command-line argument as a property name with a separate readByName
 * call.
 */
import com.obroro.apphostlibmail.model.JServiceLocator;
import com.obroro.apphostlibmail.model.entity.JProperties;
import com.obroro.apphostlibmail.model.entity.JProperty;
import com.obroro.apphostlibmail.model.enums.EPropertyName;
import com.obroro.apphostlibmail.model.service.JPropertyService;

/**
 * Prints the mail settings, then what readByName returns for each property name given.
 */
public class JReadMailSettings {

    public static void main(String[] args) throws Exception {

        JPropertyService service = JServiceLocator.getPropertyService();
        JProperties props = service.readAllProperties();

        System.out.println("SMTP host:         " + props.getSmtpHost());
        System.out.println("SMTP port:         " + props.getSmtpPort());
        System.out.println("SMTP user name:    " + props.getSmtpUsername());
        System.out.println("SMTP password:     " + props.getSmtpPassword());
        System.out.println("Recovery address:  " + props.getPasswordRecovery());

        for (String name : args) {
            // valueOf throws IllegalArgumentException for an argument that matches no
            // EPropertyName constant, which ends the run; readByName returns null when the table
            // has no row for that name, printed as "no row".
            JProperty property = service.readByName(EPropertyName.valueOf(name));
            System.out.println(name + ": " + (property == null ? "no row" : property.getValue()));
        }
    }
}
